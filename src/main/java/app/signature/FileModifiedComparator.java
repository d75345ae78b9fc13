/*
 * Compares two File arguments by lastModified(); SignatureViewModel.loadSignatures uses it to
 * order the signature folder listing before decoding.
 */
package app.signature;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, newest first.
public final class FileModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Long secondModified = ((File)second).lastModified();
        Long firstModified = ((File)first).lastModified();
        // Comparing second against first reverses the natural order: with first at 100 and second
        // at 200 the result is positive, so first sorts after second.
        return secondModified == firstModified ? 0 : (secondModified == null ? -1 : (firstModified == null ? 1 : ((Comparable)secondModified).compareTo(firstModified)));
    }
}
