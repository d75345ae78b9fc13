// Stand-in for one of the PDF view widget fork's callback interfaces (the fork is not on Maven
// Central; the code names its listeners package "listener"). While the pen tool (type 5) is active,
// PDFView hands a pinch to a gesture listener that also implements this, instead of zooming itself.
package listener;

public interface ScaleCallbacks {
    void onScale(float focusX, float focusY, float scaleFactor);
}
