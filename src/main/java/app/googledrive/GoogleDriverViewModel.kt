package app.googledrive

/** The Drive screens' view model goes by three names; GoogleDriveViewModel is the class. */
typealias GoogleDriverViewModel = GoogleDriveViewModel

typealias PdfSelectViewModel = GoogleDriveViewModel
