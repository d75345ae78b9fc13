// Stand-in for the PDF view widget com.github.barteksc.pdfviewer.PDFView and the app's fork of it
// with search and text selection (not on Maven Central). A FrameLayout that opens a document through
// the Pdfium stand-in (PDFBox underneath) on a background thread, renders the visible pages into
// Bitmaps and draws them scaled to the view. It keeps the current page, scrolls and zooms by touch,
// moves one page per fling when page fling is on, inverts colours in night mode, and calls the
// callbacks the Configurator registers. Field and method names are the ones the callers use,
// letters included (see the comments on each).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.pdf.highlight.FileSelection;
import app.pdf.highlight.SearchHighlightView;
import app.pdf.highlight.SearchTask;
import app.pdf.listener.DocumentLoadListener;
import app.pdf.search.SearchRecord;
import listener.DrawCallbacks;
import listener.GestureCallbacks;
import listener.PageCallbacks;
import listener.ScaleCallbacks;
import listener.SearchCallbacks;
import listener.ToolCallbacks;
import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;
import pdfiummodule.pdfium.util.SizeF;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";
    private static final float DEFAULT_MIN_ZOOM = 1.0f;
    private static final float DEFAULT_MID_ZOOM = 1.75f;
    private static final float DEFAULT_MAX_ZOOM = 3.0f;
    private static final int MAX_BITMAP_SIDE = 2048;
    private static final int CACHE_SIZE = 8;

    // ------------------------------------------------------------------ fields the callers use

    /** Half the height of the selection's end handle rect C (set by the highlight view). */
    public float A;
    /** Selection start and end handle rects, in pixels of the selection page at zoom 1. */
    public final RectF B = new RectF();
    public final RectF C = new RectF();
    /** True while a text selection is shown. */
    public boolean D;
    /** True while search results are shown. */
    public boolean E;
    /** Selection start and end page. */
    public int G;
    public int H;
    /** Selection start and end character on the page (end exclusive). */
    public int I;
    public int J;
    /** Scratch matrix for the highlight view. */
    public final Matrix K = new Matrix();
    /** Start and end selection handles. */
    public Drawable L;
    public Drawable M;
    /** Scale applied to the selection handles. */
    public float R = 1.0f;
    /** The selection/highlight view drawn over this one (set by the host). */
    public SearchHighlightView S;
    /** The active tool: -1 none, 1 copy, 2 underline, 3 strike-through, 4 highlight, 5 pen. */
    public int T = -1;
    /** Label of the copy action. */
    public String U = "Copy";
    /** The search result page and the match index on it (-1: none chosen yet). */
    public int V;
    public int W = -1;
    /** The selection page. */
    public int a0;
    /** Search records by page; searchRecords is the same map. */
    public final HashMap<Integer, SearchRecord> b0 = new HashMap<>();
    public final HashMap<Integer, SearchRecord> searchRecords = b0;
    /** Zoom and fling animations; animationManager is the same object. */
    public final AnimationManager d0;
    public final AnimationManager animationManager;
    /** Text selection helper; selectionPaintView is the same object. */
    public final a_2 e0;
    public final a_2 selectionPaintView;
    /** The open document and its page layout (null before load); pdfFile is the same object. */
    public FileSelection f0;
    public FileSelection pdfFile;
    /** The current page; currentPage holds the same value. */
    public int g0;
    public int currentPage;
    /** The document's offset in the view (x and y), 0 or negative once scrolled. */
    public float h0;
    public float i0;
    /** Last touch point on the page, in pixels at zoom 1. */
    public final PointF q = new PointF();
    /** True for vertical scrolling. */
    public boolean v0 = true;
    /** Scratch point arrays for the highlight view (see B). */
    public final float[] w = new float[8];
    public final float[] x = new float[8];
    /** The running or last search. */
    public SearchTask y;
    /** Half the height of the selection's start handle rect B (set by the highlight view). */
    public float z;
    /** The Pdfium stand-in; pdfiumCore is the same object. */
    public final PdfiumCore A0;
    public final PdfiumCore pdfiumCore;

    // ------------------------------------------------------------------ own state

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "PDFView-worker");
        t.setDaemon(true);
        return t;
    });
    private final Map<Integer, Bitmap> cache = new LinkedHashMap<Integer, Bitmap>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Bitmap> eldest) {
            return size() > CACHE_SIZE;
        }
    };
    private final Set<Integer> pending = new HashSet<>();
    private final Set<Integer> failed = new HashSet<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint blankPaint = new Paint();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private volatile int generation;
    private Configurator waitingConfigurator;
    private boolean recycled = true;
    private float zoom = DEFAULT_MIN_ZOOM;

    private DocumentLoadListener loadListener;
    private PageCallbacks pageCallbacks;
    private OnPageErrorListener pageErrorListener;
    private SearchCallbacks searchCallbacks;
    private ToolCallbacks toolCallbacks;
    private DrawCallbacks drawCallbacks;
    private GestureCallbacks gestureCallbacks;
    private OnErrorListener errorListener;
    private ScrollHandle scrollHandle;
    private boolean swipeEnabled = true;
    private boolean annotationRendering;
    private boolean pageFling;
    private boolean pageSnap;
    private boolean nightMode;

    private boolean scaling;
    private boolean flung;
    private boolean selecting;
    private int anchorStart;
    private int anchorEnd;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        A0 = new PdfiumCore(context);
        pdfiumCore = A0;
        d0 = new AnimationManager(this);
        animationManager = d0;
        e0 = new a_2(this);
        selectionPaintView = e0;
        L = handle();
        M = handle();
        gestureDetector = new GestureDetector(context, new Gestures());
        scaleDetector = new ScaleGestureDetector(context, new Scales());
    }

    private static Drawable handle() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(0xFF109AFE);
        return d;
    }

    // ------------------------------------------------------------------ loading

    public Configurator fromUri(Uri uri) {
        return new Configurator(new UriSource(uri));
    }

    public Configurator fromFile(java.io.File file) {
        return new Configurator(new com.github.barteksc.pdfviewer.source.FileSource(file));
    }

    /**
     * Load options. Letters as the callers use them: b swipe enabled, c load listener, d page
     * listener, e page-render error listener, f search listener, g tool listener, h drawing
     * listener, i gesture listener, k first page, l horizontal scrolling, m render annotations,
     * n password, o a ScrollHandle or an OnErrorListener, q one page per fling, r fit policy, s fit
     * each page, t snap to pages, u night mode. a() and load() start loading.
     */
    public class Configurator {
        private final DocumentSource documentSource;
        public boolean b = true;
        public DocumentLoadListener c;
        public PageCallbacks d;
        public OnPageErrorListener e;
        public SearchCallbacks f;
        public ToolCallbacks g;
        public DrawCallbacks h;
        public GestureCallbacks i;
        public int k;
        public boolean l;
        public boolean m;
        public String n;
        public Object o;
        public boolean q;
        public FitPolicy r = FitPolicy.WIDTH;
        public boolean s;
        public boolean t;
        public boolean u;

        public Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public void a() {
            load();
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator cfg) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Opened once the view has a size (see onSizeChanged).
            waitingConfigurator = cfg;
            return;
        }
        waitingConfigurator = null;
        recycle();
        recycled = false;
        loadListener = cfg.c;
        pageCallbacks = cfg.d;
        pageErrorListener = cfg.e;
        searchCallbacks = cfg.f;
        toolCallbacks = cfg.g;
        drawCallbacks = cfg.h;
        gestureCallbacks = cfg.i;
        scrollHandle = cfg.o instanceof ScrollHandle ? (ScrollHandle) cfg.o : null;
        errorListener = cfg.o instanceof OnErrorListener ? (OnErrorListener) cfg.o : null;
        swipeEnabled = cfg.b;
        v0 = !cfg.l;
        annotationRendering = cfg.m;
        pageFling = cfg.q;
        pageSnap = cfg.t;
        nightMode = cfg.u;
        final FitPolicy fitPolicy = cfg.r;
        final boolean fitEachPage = cfg.s;
        final boolean vertical = v0;
        final int defaultPage = cfg.k;
        final int gen = generation;
        final Context context = getContext();
        worker.execute(() -> {
            PdfDocument document = null;
            try {
                document = cfg.documentSource.createDocument(context, A0, cfg.n);
                int count = A0.getPageCount(document);
                for (int p = 0; p < count; p++) {
                    A0.openPage(document, p);
                }
                final FileSelection file = new FileSelection(A0, document, fitPolicy, vertical, fitEachPage);
                final PdfDocument opened = document;
                mainHandler.post(() -> {
                    if (gen != generation) {
                        A0.closeDocument(opened);
                        return;
                    }
                    loadComplete(file, defaultPage);
                });
            } catch (Throwable t) {
                if (document != null) A0.closeDocument(document);
                mainHandler.post(() -> {
                    if (gen == generation) loadError(t);
                });
            }
        });
    }

    private void loadComplete(FileSelection file, int defaultPage) {
        f0 = file;
        pdfFile = file;
        file.recalculate(getWidth(), getHeight());
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
        }
        if (loadListener != null) {
            loadListener.onDocumentLoadFinished();
        }
        jumpTo(defaultPage, false, true);
    }

    private void loadError(Throwable t) {
        recycled = true;
        if (errorListener != null) {
            errorListener.onError(t);
        } else {
            Log.e(TAG, "load pdf error", t);
        }
    }

    /** Closes the document and forgets pages, search and selection. */
    public void recycle() {
        generation++;
        d0.e();
        if (y != null) {
            y.cancelled.set(true);
            y = null;
        }
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
        }
        FileSelection file = f0;
        f0 = null;
        pdfFile = null;
        if (file != null) {
            A0.closeDocument(file.pdfDocument);
        }
        cache.clear();
        pending.clear();
        failed.clear();
        b0.clear();
        E = false;
        D = false;
        W = -1;
        g0 = 0;
        currentPage = 0;
        h0 = 0;
        i0 = 0;
        zoom = DEFAULT_MIN_ZOOM;
        recycled = true;
        invalidate();
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) return;
        if (waitingConfigurator != null) {
            Configurator cfg = waitingConfigurator;
            mainHandler.post(() -> {
                if (waitingConfigurator == cfg) load(cfg);
            });
            return;
        }
        if (f0 != null) {
            f0.recalculate(w, h);
            cache.clear();
            failed.clear();
            jumpTo(g0, false, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ pages and position

    public int getPageCount() {
        FileSelection file = f0;
        return file == null ? 0 : file.getPageCount();
    }

    public int getCurrentPage() {
        return g0;
    }

    /** The page's size at zoom 1, in view pixels. */
    public SizeF getPageSize(int pageIndex) {
        FileSelection file = f0;
        return file == null ? new SizeF(0, 0) : file.getPageSize(pageIndex);
    }

    /** Same as getPageSize. */
    public SizeF r(int pageIndex) {
        return getPageSize(pageIndex);
    }

    public float getCurrentXOffset() {
        return h0;
    }

    public float getCurrentYOffset() {
        return i0;
    }

    public float getZoom() {
        return zoom;
    }

    public float getMinZoom() {
        return DEFAULT_MIN_ZOOM;
    }

    public float getMidZoom() {
        return DEFAULT_MID_ZOOM;
    }

    public float getMaxZoom() {
        return DEFAULT_MAX_ZOOM;
    }

    public boolean isSwipeVertical() {
        return v0;
    }

    public int getScreenWidth() {
        return getWidth();
    }

    public int getScreenHeight() {
        return getHeight();
    }

    public void setPageSnap(boolean pageSnap) {
        this.pageSnap = pageSnap;
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    /** Shows the page (zero-based, clamped to the document) at the top (left) of the view. */
    public void jumpTo(int page, boolean withAnimation) {
        jumpTo(page, withAnimation, false);
    }

    /** Same as jumpTo. */
    public void t(int page, boolean withAnimation) {
        jumpTo(page, withAnimation);
    }

    private void jumpTo(int page, boolean withAnimation, boolean forceCallback) {
        FileSelection file = f0;
        if (file == null || file.getPageCount() == 0) return;
        int p = Math.max(0, Math.min(file.getPageCount() - 1, page));
        d0.e();
        float offset = -file.getPageOffset(p, zoom);
        if (v0) {
            moveTo(h0, offset);
        } else {
            moveTo(offset, i0);
        }
        showPage(p, forceCallback);
        afterMove();
    }

    /** Moves the document to (x, y), kept within the document, and redraws. */
    public void moveTo(float offsetX, float offsetY) {
        FileSelection file = f0;
        if (file == null) return;
        float width = getWidth();
        float height = getHeight();
        float contentW = v0 ? file.getMaxPageWidth() * zoom : file.getDocLen(zoom);
        float contentH = v0 ? file.getDocLen(zoom) : file.getMaxPageHeight() * zoom;
        h0 = contentW < width ? (width - contentW) / 2 : Math.max(width - contentW, Math.min(0, offsetX));
        i0 = contentH < height ? (height - contentH) / 2 : Math.max(height - contentH, Math.min(0, offsetY));
        invalidate();
        if (S != null) S.invalidate();
    }

    public void moveRelativeTo(float dx, float dy) {
        moveTo(h0 + dx, i0 + dy);
    }

    /** Zooms to the given level keeping the view point pivot where it is. */
    public void zoomCenteredTo(float zoom, PointF pivot) {
        float newZoom = Math.max(0.1f, zoom);
        float ratio = newZoom / this.zoom;
        float nx = pivot.x - (pivot.x - h0) * ratio;
        float ny = pivot.y - (pivot.y - i0) * ratio;
        this.zoom = newZoom;
        moveTo(nx, ny);
        onMoved();
    }

    /** Renders the pages now in view that are not rendered yet, and redraws. */
    public void loadPages() {
        FileSelection file = f0;
        if (file == null) return;
        int[] range = visiblePages(file);
        for (int p = range[0]; p <= range[1]; p++) {
            if (!cache.containsKey(p)) requestRender(p);
        }
        invalidate();
    }

    /** Called after a scroll, fling step or zoom: updates the current page and the listeners. */
    void onMoved() {
        FileSelection file = f0;
        if (file == null) return;
        float position = v0 ? -i0 + getHeight() / 2f : -h0 + getWidth() / 2f;
        showPage(file.getPageAtOffset(position, zoom), false);
        afterMove();
    }

    private void afterMove() {
        FileSelection file = f0;
        if (file == null) return;
        if (scrollHandle != null) {
            float length = file.getDocLen(zoom) - (v0 ? getHeight() : getWidth());
            float done = v0 ? -i0 : -h0;
            scrollHandle.setScroll(length <= 0 ? 0 : done / length);
        }
        if (drawCallbacks != null) {
            drawCallbacks.syncDrawView();
        }
        loadPages();
    }

    private void showPage(int page, boolean forceCallback) {
        if (page == g0 && !forceCallback) return;
        g0 = page;
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        if (pageCallbacks != null) {
            pageCallbacks.onPageChanged(page, getPageCount());
        }
    }

    private int[] visiblePages(FileSelection file) {
        float start = v0 ? -i0 : -h0;
        float end = start + (v0 ? getHeight() : getWidth());
        int first = file.getPageAtOffset(start, zoom);
        int last = file.getPageAtOffset(Math.max(start, end - 1), zoom);
        return new int[]{first, last};
    }

    // ------------------------------------------------------------------ drawing

    private void requestRender(int page) {
        FileSelection file = f0;
        if (file == null || pending.contains(page) || failed.contains(page)) return;
        SizeF size = file.getPageSize(page);
        float scale = Math.min(1f, MAX_BITMAP_SIDE / Math.max(1f, Math.max(size.getWidth(), size.getHeight())));
        final int w = Math.max(1, Math.round(size.getWidth() * scale));
        final int h = Math.max(1, Math.round(size.getHeight() * scale));
        final PdfDocument document = file.pdfDocument;
        final boolean night = nightMode;
        final boolean annotations = annotationRendering;
        final int gen = generation;
        pending.add(page);
        worker.execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            if (gen == generation) {
                try {
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    A0.renderPageBitmap(document, bitmap, page, 0, 0, w, h, annotations);
                    if (night) invert(bitmap);
                } catch (Throwable t) {
                    error = t;
                    bitmap = null;
                }
            }
            final Bitmap result = bitmap;
            final Throwable failure = error;
            mainHandler.post(() -> {
                if (gen != generation) return;
                pending.remove(page);
                if (result != null) {
                    cache.put(page, result);
                    invalidate();
                } else if (failure != null) {
                    failed.add(page);
                    if (pageErrorListener != null) {
                        pageErrorListener.onPageError(page, failure);
                    } else {
                        Log.e(TAG, "cannot render page " + page, failure);
                    }
                }
            });
        });
    }

    private static void invert(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xFF000000) | (~c & 0x00FFFFFF);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FileSelection file = f0;
        if (file == null) return;
        if (getBackground() == null) {
            canvas.drawColor(nightMode ? Color.BLACK : 0xFFEEEEEE);
        }
        blankPaint.setColor(nightMode ? Color.BLACK : Color.WHITE);
        int[] range = visiblePages(file);
        RectF dst = new RectF();
        for (int p = range[0]; p <= range[1]; p++) {
            SizeF size = file.getPageSize(p);
            float left = h0 + file.getPageLeft(p, zoom);
            float top = i0 + file.getPageTop(p, zoom);
            dst.set(left, top, left + size.getWidth() * zoom, top + size.getHeight() * zoom);
            Bitmap bitmap = cache.get(p);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
            } else {
                canvas.drawRect(dst, blankPaint);
                requestRender(p);
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        d0.computeFling();
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (f0 == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selecting) {
                selecting = false;
            } else if (!flung && !scaling && pageSnap && !d0.isFlinging()) {
                jumpTo(nearestPageStart(), false);
            }
            flung = false;
            scaling = false;
        }
        return true;
    }

    private int nearestPageStart() {
        FileSelection file = f0;
        float position = v0 ? -i0 : -h0;
        int page = file.getPageAtOffset(position, zoom);
        if (page + 1 < file.getPageCount()) {
            float here = file.getPageOffset(page, zoom);
            float next = file.getPageOffset(page + 1, zoom);
            if (position - here > next - position) page++;
        }
        return page;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            d0.e();
            q.set((e.getX() - h0) / zoom, (e.getY() - i0) / zoom);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (D) {
                if (T == 1 && toolCallbacks != null) {
                    toolCallbacks.onTextCopied(e0.getCopyText());
                }
                k();
                return true;
            }
            performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (T == 5 && gestureCallbacks != null) {
                gestureCallbacks.onDoubleTapZoom(e.getX(), e.getY());
            } else if (zoom < DEFAULT_MID_ZOOM) {
                d0.startZoomAnimation(e.getX(), e.getY(), zoom, DEFAULT_MID_ZOOM);
            } else if (zoom < DEFAULT_MAX_ZOOM) {
                d0.startZoomAnimation(e.getX(), e.getY(), zoom, DEFAULT_MAX_ZOOM);
            } else {
                d0.startZoomAnimation(getWidth() / 2f, getHeight() / 2f, zoom, DEFAULT_MIN_ZOOM);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (selecting) {
                dragSelection(e2.getX(), e2.getY());
                return true;
            }
            if (!swipeEnabled || scaling) return false;
            moveRelativeTo(-distanceX, -distanceY);
            onMoved();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!swipeEnabled || scaling || selecting) return false;
            flung = true;
            float velocity = v0 ? velocityY : velocityX;
            if (pageFling) {
                if (Math.abs(velocity) > 0) {
                    jumpTo(g0 + (velocity < 0 ? 1 : -1), true);
                }
                return true;
            }
            FileSelection file = f0;
            float width = getWidth();
            float height = getHeight();
            float contentW = v0 ? file.getMaxPageWidth() * zoom : file.getDocLen(zoom);
            float contentH = v0 ? file.getDocLen(zoom) : file.getMaxPageHeight() * zoom;
            d0.startFlingAnimation((int) h0, (int) i0, (int) velocityX, (int) velocityY,
                    (int) Math.min(0, width - contentW), 0, (int) Math.min(0, height - contentH), 0);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (T >= 1 && T <= 4) {
                startSelection(e.getX(), e.getY());
            }
        }
    }

    private final class Scales extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaling = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (T == 5 && gestureCallbacks instanceof ScaleCallbacks) {
                ((ScaleCallbacks) gestureCallbacks).onScale(detector.getFocusX(), detector.getFocusY(),
                        detector.getScaleFactor());
                return true;
            }
            float target = Math.max(DEFAULT_MIN_ZOOM, Math.min(DEFAULT_MAX_ZOOM, zoom * detector.getScaleFactor()));
            zoomCenteredTo(target, new PointF(detector.getFocusX(), detector.getFocusY()));
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            loadPages();
        }
    }

    // ------------------------------------------------------------------ search

    /** Turns search highlighting on or off; off also drops the results and stops a running search. */
    public void setIsSearching(boolean searching) {
        E = searching;
        if (!searching) {
            if (y != null) {
                y.cancelled.set(true);
                y = null;
            }
            b0.clear();
            W = -1;
        }
        A();
    }

    /** Called by a SearchTask on the main thread once every page has been searched. */
    public void searchFinished(SearchTask task) {
        if (task != y) return;
        A();
        if (searchCallbacks != null) {
            searchCallbacks.onSearchResultsChanged();
        }
    }

    /** Redraws the page and the highlight view. */
    public void A() {
        invalidate();
        if (S != null) S.invalidate();
    }

    // ------------------------------------------------------------------ tools and selection

    public void setTypeTool(int type) {
        T = type;
        A();
    }

    /** Clears the text selection. */
    public void k() {
        D = false;
        selecting = false;
        G = H = a0;
        I = J = 0;
        B.setEmpty();
        C.setEmpty();
        notifySelectionView();
    }

    /** True for an invalid text handle. */
    public boolean s(long handle) {
        return handle == -1L;
    }

    /** Puts the box of character index of the selection page into rect (pixels at zoom 1). */
    public void q(int index, RectF rect) {
        FileSelection file = f0;
        rect.setEmpty();
        if (file == null) return;
        long handle = e0.d(a0);
        if (handle == -1) return;
        SizeF size = file.getPageSize(a0);
        int sw = (int) size.getWidth();
        int sh = (int) size.getHeight();
        int length = A0.getPageText(handle).length();
        for (int d = 0; d < length; d++) {
            if (A0.getCharBox(handle, index - d, sw, sh, rect)) return;
            if (A0.getCharBox(handle, index + d, sw, sh, rect)) return;
        }
    }

    /** Gives an empty handle rect from q a minimal size so the handle can be drawn. */
    public void p(int index, RectF rect) {
        if (rect.height() < 1f) {
            rect.bottom = rect.top + 10f;
        }
        if (rect.width() < 1f) {
            rect.right = rect.left + 1f;
        }
    }

    /** Maps a rect on the selection page (pixels at zoom 1) to view pixels. */
    public void F(RectF src, RectF dst) {
        FileSelection file = f0;
        if (file == null) {
            dst.set(src);
            return;
        }
        float left = file.getPageLeft(a0, zoom) + h0;
        float top = file.getPageTop(a0, zoom) + i0;
        dst.set(src.left * zoom + left, src.top * zoom + top, src.right * zoom + left, src.bottom * zoom + top);
    }

    /** Fills points with four corners (x, y pairs). */
    public static void B(float[] points, float x0, float y0, float x1, float y1, float x2, float y2,
                         float x3, float y3) {
        points[0] = x0;
        points[1] = y0;
        points[2] = x1;
        points[3] = y1;
        points[4] = x2;
        points[5] = y2;
        points[6] = x3;
        points[7] = y3;
    }

    private void startSelection(float vx, float vy) {
        FileSelection file = f0;
        if (file == null) return;
        float docX = vx - h0;
        float docY = vy - i0;
        int page = file.getPageAtOffset(v0 ? docY : docX, zoom);
        int index = charIndexAt(page, vx, vy);
        if (index < 0) return;
        String text = A0.getPageText(e0.d(page));
        int start = index;
        int end = index + 1;
        while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) start--;
        while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) end++;
        a0 = page;
        G = page;
        H = page;
        I = start;
        J = end;
        anchorStart = start;
        anchorEnd = end;
        D = true;
        selecting = true;
        e0.q = vx;
        e0.w = vy;
        e0.F = text;
        notifySelectionView();
    }

    private void dragSelection(float vx, float vy) {
        int index = charIndexAt(a0, vx, vy);
        if (index < 0) return;
        if (index >= anchorStart) {
            I = anchorStart;
            J = Math.max(index + 1, anchorEnd);
        } else {
            I = index;
            J = anchorEnd;
        }
        e0.q = vx;
        e0.w = vy;
        notifySelectionView();
    }

    private int charIndexAt(int page, float vx, float vy) {
        FileSelection file = f0;
        long handle = e0.d(page);
        if (file == null || handle == -1) return -1;
        SizeF size = file.getPageSize(page);
        float localX = (vx - h0 - file.getPageLeft(page, zoom)) / zoom;
        float localY = (vy - i0 - file.getPageTop(page, zoom)) / zoom;
        return A0.getCharIndexAtPos(handle, (int) size.getWidth(), (int) size.getHeight(), localX, localY);
    }

    /** Tells the highlight view S that the selection changed, and redraws both views. */
    private void notifySelectionView() {
        SearchHighlightView view = S;
        if (view != null) {
            view.updateSelection();
            view.invalidate();
        }
        invalidate();
    }
}
