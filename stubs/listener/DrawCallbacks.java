// Stand-in for one of the PDF view widget fork's callback interfaces (the fork is not on Maven
// Central; the code names its listeners package "listener"). The host's drawing overlay: PDFView
// calls syncDrawView whenever the page moves or zooms, so an overlay can follow the page; the other
// calls are for the overlay's own state.
package listener;

public interface DrawCallbacks {
    void clearDrawing();

    void syncDrawView();

    void updateUndoRedoState(int canUndoCount, int canRedoCount);

    void onDrawStateChanged();
}
