// Stand-in for one of the PDF view widget fork's callback interfaces (the fork is not on Maven
// Central; the code names its listeners package "listener"). PDFView hands it the selected
// text when the copy tool (type 1) is active and the user taps a selection.
package listener;

public interface ToolCallbacks {
    void onTextCopied(String text);
}
