/*
 * Coroutine body that filters the view model's selectedFiles by a case-insensitive substring match
 * on each file name and publishes the matches. It first posts loading true and an empty list. It
 * then collects what PdfFileSelect.copyOf returns for each matching entry and stores the list as
 * vm.files. Finally it posts the list and loading false. Every update goes through postValue, so
 * the body can run off the main thread.
 */
package app.selectfile;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.pdf.model.PdfFileSelect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c =
        "com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileViewModel$searchPdfAllFiles$1",
        f = "SelectFileViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SearchPdfAllFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SelectFileViewModel viewModel;

  // Search text; it is lower-cased with Locale.ROOT for every file it is compared against.
  public final String query;

  @Override
  public final Continuation<Unit> create(
      Object obj, Continuation<?> continuationCallback) {
    return (Continuation<Unit>)
        (Continuation)
            new SearchPdfAllFilesCoroutine(
                viewModel, query, (Continuation<? super SearchPdfAllFilesCoroutine>)
                    continuationCallback);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SearchPdfAllFilesCoroutine)
            (Object) create((CoroutineScope) obj, (Continuation<?>) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    SelectFileViewModel vm = viewModel;
    MutableLiveData<Boolean> loadingLiveData = vm.getLoadingLiveData();
    Boolean boolean_true = Boolean.TRUE;
    loadingLiveData.postValue(boolean_true);
    ArrayList<PdfFileSelect> mutableList = new ArrayList();
    vm.getFilesLiveData().postValue(new ArrayList());
    // selectedFiles is only read here and is never changed by the search.
    Iterator<PdfFileSelect> it = vm.selectedFiles.iterator();
    while (it.hasNext()) {
      PdfFileSelect fileSelect = it.next();
      // contains stays false for a file whose name is null, so such files never match.
      boolean contains = false;
      String pdfName = fileSelect.pdfFile.pdfName;
      if (pdfName != null) {
        // Locale.ROOT makes the lower-casing independent of the device language. For example, name
        // "REPORT.pdf" and query "Rep" become "report.pdf" and "rep" and match.
        String lowerCase = pdfName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String value = query.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        contains = lowerCase.contains(value);
      }
      if (contains) {
        mutableList.add(PdfFileSelect.copyOf(fileSelect));
      }
    }
    // vm.files is replaced rather than merged, so each search drops the previous results.
    vm.files = mutableList;
    vm.getFilesLiveData().postValue(vm.files);
    vm.getLoadingLiveData().postValue(Boolean.FALSE);
    vm.getFilesLiveData().postValue(vm.files);
    return Unit.INSTANCE;
  }

  public SearchPdfAllFilesCoroutine(SelectFileViewModel viewModel, String query,
                             Continuation<? super SearchPdfAllFilesCoroutine>
                                     continuationCallback) {
    super(2, (Continuation<Object>) continuationCallback);
    this.viewModel = viewModel;
    this.query = query;
  }
}
