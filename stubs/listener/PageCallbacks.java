// Stand-in for one of the PDF view widget fork's callback interfaces (the fork is not on Maven
// Central; the code names its listeners package "listener"). PDFView calls it on the main thread
// with the zero-based page and the page count whenever the shown page changes, and once after load.
// It also carries the load-complete call, so a host that registers for page changes can be given as
// the Configurator's load listener.
package listener;

import app.pdf.listener.DocumentLoadListener;

public interface PageCallbacks extends DocumentLoadListener {
    void onPageChanged(int page, int pageCount);
}
