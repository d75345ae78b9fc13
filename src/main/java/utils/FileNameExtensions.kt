package utils

import app.util.PdfUtils

/** PdfUtils.getFileNameWithoutExtension as the Kotlin screens call it: "report.pdf" gives "report". */
fun String.getFileNameWithoutExtension(): String = PdfUtils.getFileNameWithoutExtension(this)
