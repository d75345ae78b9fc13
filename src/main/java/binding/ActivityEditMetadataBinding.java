/*
 * Holds the edit-metadata screen's views, each as a final field. inflate builds the whole layout
 * without a parent, finds every view by id and passes them to the constructor in the order it
 * declares. getRoot returns the ConstraintLayout root. No lookup is checked for null, so a missing
 * id leaves that field null instead of failing inside inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** The edit-metadata screen (layout activity_edit_metadata): six text fields, two date fields. */
public final class ActivityEditMetadataBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolBar;
    public final EditText edtTitle;
    public final EditText edtAuthor;
    public final EditText edtCreatorName;
    public final EditText edtProducerName;
    public final EditText edtSubject;
    public final EditText edtKeywords;
    public final EditText edtCreatedDate;
    public final EditText edtModifiedDate;
    public final ProgressBar progressBarEditMetaData;

    /**
     * Only stores its arguments; field order and parameter order match, which inflate relies on
     * when it passes the views positionally.
     */
    public ActivityEditMetadataBinding(ConstraintLayout root, Toolbar toolBar, EditText edtTitle, EditText edtAuthor,
                                       EditText edtCreatorName, EditText edtProducerName, EditText edtSubject,
                                       EditText edtKeywords, EditText edtCreatedDate, EditText edtModifiedDate,
                                       ProgressBar progressBarEditMetaData) {
        this.root = root;
        this.toolBar = toolBar;
        this.edtTitle = edtTitle;
        this.edtAuthor = edtAuthor;
        this.edtCreatorName = edtCreatorName;
        this.edtProducerName = edtProducerName;
        this.edtSubject = edtSubject;
        this.edtKeywords = edtKeywords;
        this.edtCreatedDate = edtCreatedDate;
        this.edtModifiedDate = edtModifiedDate;
        this.progressBarEditMetaData = progressBarEditMetaData;
    }

    public static ActivityEditMetadataBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false mean the returned root has no parent yet, so the
        // caller must place it, for example with setContentView.
        View root = inflater.inflate(R.layout.activity_edit_metadata, null, false);
        // findViewById infers each target type from the constructor parameter, so a view of a
        // different class at one of these ids throws ClassCastException here rather than later.
        return new ActivityEditMetadataBinding((ConstraintLayout) root,
                root.findViewById(R.id.toolBar),
                root.findViewById(R.id.edtTitle),
                root.findViewById(R.id.edtAuthor),
                root.findViewById(R.id.edtCreatorName),
                root.findViewById(R.id.edtProducerName),
                root.findViewById(R.id.edtSubject),
                root.findViewById(R.id.edtKeywords),
                root.findViewById(R.id.edtCreatedDate),
                root.findViewById(R.id.edtModifiedDate),
                root.findViewById(R.id.progressBarEditMetaData));
    }

    /**
     * Returns root from the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
