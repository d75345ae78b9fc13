/*
 * Declares two callbacks, primary and secondary, each receiving an AccountBrowser item.
 */
package app.pdf.listeners;

import app.pdf.model.AccountBrowser;

public interface PdfActionListener {
    void onPrimaryAction(AccountBrowser item);
    void onSecondaryAction(AccountBrowser item);
}
