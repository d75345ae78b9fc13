package app.dropbox

/** The Dropbox screens' view model goes by two names; PdfFileViewModel is the class. */
typealias DropboxViewModel = PdfFileViewModel
