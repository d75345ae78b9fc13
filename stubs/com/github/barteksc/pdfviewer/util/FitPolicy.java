// Stand-in for the PDF view widget's util.FitPolicy (com.github.barteksc.pdfviewer, not on Maven
// Central): how pages are scaled to the view, to its width, its height or to fit both.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
