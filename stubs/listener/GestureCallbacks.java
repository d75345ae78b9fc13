// Stand-in for one of the PDF view widget fork's callback interfaces (the fork is not on Maven
// Central; the code names its listeners package "listener"). While the pen tool (type 5) is active,
// PDFView leaves a double tap to the host instead of zooming itself.
package listener;

public interface GestureCallbacks {
    void onDoubleTapZoom(float focusX, float focusY);
}
