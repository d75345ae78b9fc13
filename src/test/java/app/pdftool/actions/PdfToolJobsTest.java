package app.pdftool.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Environment;

import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.pdf.model.PdfFileSelect;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/** The hub's jobs, each run by its task class the way PdfToolActivity launches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfToolJobsTest {
    private Application app;
    private PdfViewModel viewModel;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        viewModel = new PdfViewModel(app);
        root = Environment.getExternalStorageDirectory();
    }

    /** viewModel.viewModelScope.launch(Dispatchers.IO, block = task), then waits for the job. */
    @SuppressWarnings("unchecked")
    private void launch(Function2 task) throws InterruptedException {
        Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, task);
        viewModel.job = job;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
        ShadowLooper.idleMainLooper();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressWritesASmallerFile() throws Exception {
        File input = ToolTestPdfs.imagePdf(new File(root, "in/photos.pdf"), 2, 400);
        viewModel.loadFileForCompression(ToolTestPdfs.select(input, null));
        File output = new File(root, "PdfReader/Compress/photos_Compressed.pdf");
        output.getParentFile().mkdirs();
        // The "high" level of the compress dialog is JPEG quality 20.
        launch(new CompressFileTask(viewModel, 20, output.getPath(), app, input.length(), "photos.pdf",
                output.getParent() + "/", null));
        assertTrue(output.length() > 0);
        assertTrue(output.length() + " < " + input.length(), output.length() < input.length());
        assertEquals(2, ToolTestPdfs.pageCount(output));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void extractImagesSavesEveryImage() throws Exception {
        File input = ToolTestPdfs.imagePdf(new File(root, "in/album.pdf"), 3, 64);
        viewModel.loadFileForImageQuality(ToolTestPdfs.select(input, null));
        File folder = new File(root, "PdfReader/Pictures/album/");
        folder.mkdirs();
        Ref.ObjectRef<String> last = new Ref.ObjectRef<>();
        last.element = "";
        launch(new ExtractImagesTask(viewModel, app, new ArrayList<>(), new ArrayList<>(), folder.getPath() + "/", last, 65, null));
        String[] images = folder.list();
        assertNotNull(images);
        assertEquals(3, images.length);
        assertEquals(folder.getPath() + "/", viewModel.exportPath.getValue());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savePagesAsPicturesWritesOneJpegPerPage() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "in/slides.pdf"), "s1", "s2");
        // Tool 3: loadPageCount posts the count, and PageConversionLambda starts the task.
        viewModel.loadPageCount(app, ToolTestPdfs.select(input, null));
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(2), viewModel.pageCountState.getValue());
        File folder = new File(root, "PdfReader/Pictures/slides/");
        folder.mkdirs();
        Ref.ObjectRef<String> last = new Ref.ObjectRef<>();
        last.element = "";
        launch(new SaveAsPictureTask(app, viewModel, last, folder.getPath() + "/", "slides", new ArrayList<>(), new ArrayList<>(), null));
        for (int page = 1; page <= 2; page++) {
            File image = new File(folder, "slides_page_" + page + ".jpg");
            assertTrue(image.getName(), image.length() > 0);
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(image.getPath());
            assertNotNull(bitmap);
            // Pages render at 1.5 times their size in whole points: A6 is 298 x 420 pt.
            assertEquals(447, bitmap.getWidth());
            assertEquals(630, bitmap.getHeight());
        }
        assertEquals(folder.getPath() + "/", viewModel.processingState.getValue());
    }

    @Test
    public void addPasswordProtectsTheCopy() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "in/plain.pdf"), "secret page");
        launch(new CreatePasswordTask("plain_protected", ToolTestPdfs.select(input, null), "pa55word", app, viewModel, null));
        File output = new File(root, "PdfReader/PdfProtected/plain_protected.pdf");
        try {
            PDDocument.load(output).close();
            fail("opened without its password");
        } catch (InvalidPasswordException expected) {
            // needs the password
        }
        try (PDDocument doc = PDDocument.load(output, "pa55word")) {
            assertTrue(doc.isEncrypted());
            assertEquals(128, doc.getEncryption().getLength());
            assertFalse(new AccessPermission(doc.getEncryption().getPermissions()).canPrint());
            assertEquals(1, doc.getNumberOfPages());
        }
    }

    @Test
    public void removePasswordWritesAnOpenCopy() throws Exception {
        File plain = ToolTestPdfs.textPdf(new File(root, "in/locked_src.pdf"), "a", "b");
        File locked = ToolTestPdfs.protect(plain, new File(root, "in/locked.pdf"), "open-me");
        PdfFileSelect file = ToolTestPdfs.select(locked, "open-me");
        launch(new RemovePasswordTask("locked_unprotected", file, app, viewModel, null));
        File output = new File(root, "PdfReader/PdfUnprotected/locked_unprotected.pdf");
        try (PDDocument doc = PDDocument.load(output)) {
            assertFalse(doc.isEncrypted());
            assertEquals(2, doc.getNumberOfPages());
        }
        assertEquals(output.getAbsolutePath(), viewModel.thumbnailReady.getValue());
    }
}
