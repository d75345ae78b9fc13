/*
 * Holds the page preview and signing state that PagePreviewActivity and the updaters in this
 * package read. Each of the five u_2 holders is created by passing a factory to rh.e_2 and calling
 * a in the constructor, so all of them exist as soon as the view model does.
 */
package pagepreview;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.pdf.list.BaseViewModel;
import app.pdf.model.ImageSelectPage;
import app.pdf.model.PdfFileSelect;

import ci.f_2;

import kotlinx.coroutines.JobKt;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

public final class PagePreviewViewModel extends BaseViewModel {
    /**
     * Stays null until it is set; DoneStateUpdater calls f_2.h and throws if it reads this while
     * it is still null.
     */
    public PdfFileSelect pdfSelect;
    public boolean isSigning;
    /**
     * PageListUpdater scrolls the page list to this index after each update.
     */
    public int selectedPosition;
    public final ArrayList<ImageSelectPage> pages;
    /**
     * Created with no parent job, so cancelling it affects only itself and its children.
     */
    public Job job;
    public final rh.e_2 pagesLiveData;
    public final u_2 imageSelection;
    public final rh.e_2 validityLazy;
    public final u_2 imageValidity;
    public final rh.e_2 progressLazy;
    public final u_2 progress;
    public final rh.e_2 messageLazy;
    public final u_2 message;
    public final rh.e_2 doneLazy;
    public final u_2 done;

    public PagePreviewViewModel(Application application) {
        super(application);
        f_2.e("application", application);
        this.pages = new ArrayList<>();
        this.job = JobKt.Job(null);
        ImageSelectionFactory imageSelectionFactory = ImageSelectionFactory.instance;
        this.pagesLiveData = new rh.e_2(imageSelectionFactory);
        this.imageSelection = (u_2) pagesLiveData.a();
        ValidityFactory validityFactory = ValidityFactory.instance;
        this.validityLazy = new rh.e_2(validityFactory);
        // imageValidity is taken through getValidity, which calls a on validityLazy each time it
        // is used.
        this.imageValidity = getValidity();
        ProgressFactory progressFactory = ProgressFactory.instance;
        this.progressLazy = new rh.e_2(progressFactory);
        this.progress = (u_2) progressLazy.a();
        MessageFactory messageFactory = MessageFactory.instance;
        this.messageLazy = new rh.e_2(messageFactory);
        this.message = (u_2) messageLazy.a();
        DoneFactory doneFactory = DoneFactory.instance;
        this.doneLazy = new rh.e_2(doneFactory);
        this.done = (u_2) doneLazy.a();
    }

    public final u_2<kotlin.Triple<Boolean, Integer, Integer>> getValidity() {
        return (u_2) this.validityLazy.a();
    }
}
