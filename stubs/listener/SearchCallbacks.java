// Stand-in for one of the PDF view widget fork's callback interfaces (the fork is not on Maven
// Central; the code names its listeners package "listener"). PDFView calls it when a
// search started with a SearchTask has gone through every page.
package listener;

public interface SearchCallbacks {
    void onSearchResultsChanged();
}
