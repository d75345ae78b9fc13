/*
 * Draws search-match highlights, a text selection with its two handles, and an optional label on
 * top of the PDFView held in pdfView. onDraw gets search records for the current page and its two
 * neighbours from getSearchRecords. It fills each record's matchGroups once, using PdfiumCore's
 * native find, then maps every match rect from page space to the screen. updateSelection rebuilds
 * selectionRects with one list per page index from G up to G plus the span, merges rects that
 * overlap vertically, and moves the character endpoints off line breaks. It sets
 * selectionGroupCount, which caps how many lists onDraw paints. pdfView must be assigned before
 * either method does anything.
 */
package app.pdf.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.pdf.search.SearchRecord;
import app.pdf.search.TextRectGroup;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.Arrays;

import pdfiummodule.pdfium.PdfDocument;
import pdfiummodule.pdfium.PdfiumCore;
import pdfiummodule.pdfium.util.Size;
import pdfiummodule.pdfium.util.SizeF;

public class SearchHighlightView extends View {

    /**
     * When true, updateSelection skips invalidate(), so whoever set it must trigger the redraw.
     */
    public boolean suppressRedraw;
    /**
     * Number of leading lists in selectionRects that onDraw paints: selectionLength + 1 after a
     * rebuild, or 0 when the selection is off. updateSelection grows selectionRects to at least
     * this size before setting it.
     */
    public int selectionGroupCount;
    /**
     * These two hold the last endpoint pair whose end did not pass the start; updateSelection
     * falls back to them when new endpoints cross.
     */
    public int lastSelectionStart;
    public int lastSelectionEnd;
    /**
     * The inner lists are reused across calls and are never removed, so lists past
     * selectionGroupCount may hold old rects that onDraw does not paint.
     */
    public final ArrayList<ArrayList<RectF>> selectionRects;
    public Paint selectionPaint;
    /**
     * Shared by every search rect; onDraw resets its colour before each draw because the current
     * match uses a different colour.
     */
    public Paint highlightPaint;
    public Paint strokePaint;
    public PDFView pdfView;

    public float handleWidth = 60.0F;
    public float handleHeight = 30.0F;
    /**
     * Computed once from the initial handleWidth (60 / 4 = 15); assigning handleWidth later does
     * not change it.
     */
    public float handleInset = handleWidth / 4;

    public String query = "";

    /**
     * Reused on each draw to hold pdfView.q scaled by the zoom, so onDraw allocates nothing for
     * it.
     */
    public final PointF scaledOffset = new PointF();
    /**
     * Scratch rect for onDraw: it holds screen coordinates first, then the local box drawn after
     * the matrix is applied.
     */
    public final RectF pageRect = new RectF();

    /**
     * showLabel and the label centre are set from outside; the label is drawn only when showLabel
     * is true, T equals 1 and D is true.
     */
    public boolean showLabel = false;
    public final RectF labelRect = new RectF();
    public float labelCenterX, labelCenterY;
    public final Paint labelPaint = new Paint();

    public SearchHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionGroupCount = 0;
        selectionRects = new ArrayList<>();
        new ArrayList<>();
        selectionPaint = new Paint();
        selectionPaint.setColor(0x66109AFE);

        highlightPaint = new Paint();
        highlightPaint.setColor(getResources().getColor(R.color.heightlight_color));

        // DARKEN takes the darker value of each colour channel from the paint and the pixels
        // beneath, so the fill blends with the page instead of covering it.
        selectionPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

        strokePaint = new Paint();
        strokePaint.setColor(0xCCC7AB21);
        strokePaint.setStyle(Paint.Style.STROKE); // Vẽ viền
        strokePaint.setStrokeWidth(0.5f); // Độ dày viền

        labelPaint.setColor(Color.BLACK);
        labelPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns records for the page before, the current page and the page after, in that order,
     * taken from the pdfView.b0 map. Neighbour records are included only when in range and
     * present, and their pageIndex is stamped. The current page's record is not stamped, so onDraw
     * falls back to g0 when its pageIndex is -1.
     */
    private ArrayList<SearchRecord> getSearchRecords() {
        ArrayList<SearchRecord> result = new ArrayList<>();
        int zero = 0;

        int currentPage = pdfView.getCurrentPage();

        int pageCount = pdfView.getPageCount();

        // Range check on the neighbour's index: with currentPage 0 the index -1 fails, so the
        // previous page is skipped.
        if (zero <= (currentPage - 1) && (currentPage - 1) < pageCount) {
            if (pdfView.b0.containsKey(currentPage - 1)) {

                SearchRecord record = pdfView.b0.get(currentPage - 1);
                if (record != null){
                    record.pageIndex = currentPage -1;
                }
                result.add(record);
            }
        }

        // Added without a range or key check, so this entry may be null; onDraw skips null
        // entries.
        result.add(pdfView.b0.get(currentPage));

        if (zero <= (currentPage + 1) && (currentPage + 1) < pdfView.getPageCount()) {
            if (pdfView.b0.containsKey(currentPage + 1)) {
                SearchRecord record = pdfView.b0.get(currentPage + 1);
                if (record != null){
                    record.pageIndex = currentPage + 1;
                }
                result.add(pdfView.b0.get(currentPage + 1));
            }
        }


        return result;
    }

    /**
     * Runs only when pdfView and its f0 are non-null and D is true; otherwise it sets
     * selectionGroupCount to 0. The early returns below leave selectionGroupCount unchanged and
     * skip the redraw.
     */
    public final void updateSelection() {
        PDFView pdfView = this.pdfView;
        if (pdfView != null && pdfView.f0 != null && pdfView.D) {
            long docKey = pdfView.e0.a();
            if (pdfView.s(docKey)) {
                return;
            }

            int newSelectionStart = pdfView.G;
            int newSelectionEnd = pdfView.H;
            int newMouseSelectionStart = pdfView.I;
            int newMouseSelectionEnd = pdfView.J;

            // When H is below G, both are set to G and the method returns before any rects are
            // rebuilt.
            boolean isSelectionReversed = newSelectionEnd < newSelectionStart;
            if (isSelectionReversed) {
                pdfView.H = newSelectionStart;
                pdfView.G = newSelectionStart;
            } else {
                pdfView.H = newSelectionEnd;
                pdfView.G = newSelectionStart;
            }

            boolean skipRenderingSelection = isSelectionReversed;
            if (skipRenderingSelection) {
                return;
            }

            if (pdfView.H == pdfView.G &&
                    pdfView.J < pdfView.I) {
                return;
            }

            pdfView.I = newMouseSelectionStart;
            pdfView.J = newMouseSelectionEnd;

            // Span between the two values read from G and H. For example, G = 3 and H = 5 give 2,
            // so the loop fills three lists for page indices 3, 4 and 5.
            int selectionLength = newSelectionEnd - newSelectionStart;
            // Create new selection rectangles as needed
            ArrayList<ArrayList<RectF>> selectionRectsRef = selectionRects;
            int groupCount = selectionRectsRef.size();
            int groupIndex = 0;

            while (true) {
                if (groupIndex > selectionLength) {
                    break;
                }

                ArrayList<RectF> selRectList;
                // selectionRects grows lazily. Existing lists keep their identity and are only
                // cleared, so onDraw reads the same objects.
                if (groupIndex >= groupCount) {
                    // add a list for this group
                    selRectList = new ArrayList<>();
                    selectionRectsRef.add(selRectList);
                } else {
                    selRectList = selectionRectsRef.get(groupIndex);
                }
                int selectionRectStart;
                if (groupIndex == 0) {
                    selectionRectStart = pdfView.I;
                } else {
                    selectionRectStart = 0;
                }

                int selectionRectEnd;
                if (groupIndex == selectionLength) {
                    selectionRectEnd = pdfView.J;
                } else {
                    selectionRectEnd = -1;
                }

                com.github.barteksc.pdfviewer.a_2 pdfTextSelector = pdfView.e0;
                PDFView pdfView2 = pdfTextSelector.C;
                boolean v0 = pdfView2.v0;
                float _qx = pdfTextSelector.q;
                float _qy = pdfTextSelector.w;
                float trueX = pdfView2.getCurrentXOffset();
                float trueY = pdfView2.getCurrentYOffset();
                float viewOffset = -trueY + _qy;
                float horizontalOffset = -trueX + _qx;
                float sizeDimension = v0 ? viewOffset : horizontalOffset;
                float zoom = pdfView2.getZoom();
                FileSelection fileSelection = pdfView2.f0;
                int pageIndex = pdfView.G + groupIndex;
                // Lists whose handle makes s return true are left untouched. A handle of 0 or -1
                // leaves the list cleared and empty.
                long pageRef = pdfTextSelector.d(pageIndex);

                if (!pdfView2.s(pageRef)) {
                    selRectList.clear();

                    if (pageRef != 0 && pageRef != -1) {

                        // Calculate selection start and length, properly handling
                        // the case when the selection has been flipped.
                        int textStart;
                        // An equal start and end reuse the M and N pair stored by the last
                        // non-empty range; any other pair is stored. The pair is then ordered:
                        // start 12 and end 7 give textStart 7 and a length of 5.
                        int textEnd = selectionRectEnd == -1 ? pdfTextSelector.F.length() : selectionRectEnd;
                        int rangeStart = selectionRectStart;
                        if (textEnd == rangeStart) {
                            // empty range: reuse the last stored one
                            textEnd = pdfTextSelector.M;
                            rangeStart = pdfTextSelector.N;
                        } else {
                            pdfTextSelector.M = textEnd;
                            pdfTextSelector.N = rangeStart;
                        }
                        if (textEnd < rangeStart) {
                            textStart = textEnd;
                            textEnd = rangeStart;
                        } else {
                            textStart = rangeStart;
                        }
                        int selLength = textEnd - textStart;

                        // Rects are requested only for a positive length.
                        if (selLength > 0) {
                            long pagePtr = pdfView2.f0.pdfDocument.mNativePagesPtr.get(pageIndex).longValue();
                            pdfView2.f0.getPageLeft(pageIndex, pdfView2.getZoom());
                            pdfView2.f0.getPageTop(pageIndex, pdfView2.getZoom());
                            PdfDocument pdfDocument = pdfView2.f0.pdfDocument;
                            PdfiumCore pdfiumCore = pdfView2.A0;
                            pdfiumCore.getPageSize(pdfDocument, pageIndex);

                            SizeF pageSize2 = pdfView2.f0.getPageSize(pageIndex);
                            // getTextRects fills selRectList for a page box whose width and height
                            // are cut to whole numbers, and returns a count. Entries past a
                            // non-negative count are dropped below.
                            int textRects = pdfView2.A0.getTextRects(pagePtr, 0, 0, new Size((int) pageSize2.getWidth(), (int) pageSize2.getHeight()), selRectList, pageRef, textStart, selLength);
                            Log.e("getTextRects",
                                    textStart+"$"+selLength+"$"+textRects + "$"+selRectList.toString());
                            if (textRects >= 0 &&
                                    selRectList.size() > textRects) {
                                // drop entries beyond the returned count
                                selRectList.subList(textRects, selRectList.size()).clear();
                            }
                            // Merges neighbours in list order. Each rect is compared only with the
                            // running merged rect, and it joins when its top or bottom lies within
                            // that rect's vertical span or it spans that rect fully. Example: A
                            // (top 100, bottom 112) and B (top 105, bottom 117) merge into one
                            // rect with top 100, bottom 117, the smaller left and the larger
                            // right. C (top 130) starts a new rect, giving two rects in total.
                            if (selRectList.size() > 1) {
                                ArrayList<RectF> mergedList = new ArrayList<>();
                                RectF currentMergedRect = new RectF();
                                int selectRectNum = selRectList.size();

                                for (int k = 0; k < selectRectNum; k++) {
                                    if (k == 0) {
                                        // Khởi tạo rect đầu tiên
                                        currentMergedRect = selRectList.get(k);
                                    } else {
                                        RectF currentSelRect = selRectList.get(k);
                                        boolean flag = false;

                                        // Kiểm tra chồng chéo theo chiều dọc (top-to-bottom)
                                        boolean verticalOverlap = false;

                                        // Trường hợp 1: top của hiện tại nằm trong khoảng của currentMergedRect
                                        if (currentSelRect.top >= currentMergedRect.top && currentSelRect.top <= currentMergedRect.bottom) {
                                            verticalOverlap = true;
                                        }
                                        // Trường hợp 2: bottom của hiện tại nằm trong khoảng của currentMergedRect
                                        else if (currentSelRect.bottom >= currentMergedRect.top && currentSelRect.bottom <= currentMergedRect.bottom) {
                                            verticalOverlap = true;
                                        }
                                        // Trường hợp 3: hiện tại bao phủ currentMergedRect
                                        else if (currentSelRect.top <= currentMergedRect.top && currentSelRect.bottom >= currentMergedRect.bottom) {
                                            verticalOverlap = true;
                                        }

                                        if (verticalOverlap) {
                                            float left = Math.min(currentSelRect.left, currentMergedRect.left);
                                            float top = Math.min(currentSelRect.top, currentMergedRect.top);
                                            float right = Math.max(currentSelRect.right, currentMergedRect.right);
                                            float bottom = Math.max(currentSelRect.bottom, currentMergedRect.bottom);

                                            // A new RectF is built here, so the rects returned by
                                            // getTextRects are not modified in place.
                                            currentMergedRect = new RectF(left, top, right, bottom);
                                            flag = true;
                                        }

                                        // Nếu không gộp được, thêm rect cũ vào list và khởi tạo rect mới
                                        if (!flag) {
                                            mergedList.add(currentMergedRect);
                                            currentMergedRect = currentSelRect;
                                        }

                                        // Thêm rect cuối cùng nếu đến cuối danh sách
                                        if (k == selectRectNum - 1) {
                                            mergedList.add(currentMergedRect);
                                        }
                                    }
                                }
                                // Replaces the contents rather than the list, so the entry held in
                                // selectionRects stays the same object.
                                selRectList.clear();
                                selRectList.addAll(mergedList);
                            }
                        }

                    }
                }

                groupIndex++;
            }

            long docId = pdfView.e0.c();
            if (!pdfView.s(docId)) {
                float toX = -pdfView.getCurrentXOffset() + pdfView.e0.q;
                float toY = -pdfView.getCurrentYOffset() + pdfView.e0.w;
                pdfView.f0.getPageAtOffset(pdfView.v0 ? toY : toX, pdfView.getZoom());
                int startChar = pdfView.I;
                int endChar = pdfView.J;
                int startPage = pdfView.G;
                int endPage = pdfView.H;

                // Direction follows the index span, or the character span when the index span is
                // 0. Example: G = H = 2, I = 10, J = 4 gives -6, so the direction is -1. A
                // direction of 0 skips the adjustment and the q and p calls.
                int pageDelta = endPage - startPage;
                int movedIndex = pageDelta == 0 ? endChar - startChar : pageDelta;
                int movedDirection = (int) Math.signum(movedIndex);

                if (movedDirection != 0) {
                    // Move the start off line breaks in the moving direction.
                    String _text = pdfView.e0.F;
                    int _textLen = _text.length();
                    // Steps the start in the direction of the range while it sits on '\r' or '\n',
                    // stopping at the text bounds. With text "ab\r\ncd", start 2 and direction 1,
                    // it steps past 2 and 3 and stops on 4 ('c').
                    if ((startChar >= 0) && (startChar < _textLen)) {
                        while (true) {
                            char ch = _text.charAt(startChar);
                            if ((ch != '\r') && (ch != '\n'))
                                break;
                            int cursor = startChar + movedDirection;
                            if ((cursor < 0) || (cursor >= _textLen))
                                break;
                            startChar = cursor;
                        }
                    }

                    // Move the end off line breaks in the opposite direction;
                    // the end marker sits one char before the end unless it was moved.
                    int endOffset = -1;
                    pdfView.e0.c();
                    String endText = pdfView.e0.F;
                    int endTextLen = endText.length();
                    // Steps the end the opposite way. Once it has moved, endOffset becomes 0, so
                    // the end is used as is; otherwise the character before endChar is used. With
                    // the same text, end 3 and direction 1, it steps to 2 and then stops on 1
                    // ('b').
                    if ((endChar >= 0) && (endChar < endTextLen)) {
                        while (true) {
                            char ch = endText.charAt(endChar);
                            if ((ch != '\r') && (ch != '\n'))
                                break;
                            int cursor = endChar - movedDirection;
                            if ((cursor < 0) || (cursor >= endTextLen))
                                break;
                            endChar = cursor;
                            endOffset = 0;
                        }
                    }

                    // In case the start and end markers have now passed each other, reset them to the last valid ones.
                    if ((endChar + endOffset) < startChar) {
                        startChar = lastSelectionStart;
                        endChar = lastSelectionEnd;
                    } else {
                        lastSelectionStart = startChar;
                        lastSelectionEnd = endChar;
                    }
                    // q and p are called for the start with B and for the effective end with C; z
                    // and A are set to half of B's and C's heights.
                    pdfView.q(startChar, pdfView.B);
                    pdfView.z = pdfView.B.height() / 2;
                    pdfView.p(startChar, pdfView.B);
                    pdfView.q(endChar + endOffset, pdfView.C);
                    pdfView.A = pdfView.C.height() / 2;
                    pdfView.p(endChar + endOffset, pdfView.C);
                }
            }
            // Reached only after a full rebuild, so this count never exceeds
            // selectionRects.size().
            selectionGroupCount = selectionLength + 1;
        } else {
            selectionGroupCount = 0;
        }
        if (!suppressRedraw) {
            this.invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (pdfView == null) return;

        RectF visibleRect = pageRect;
        Matrix visibleMatrix = pdfView.K;
        // Search highlights are drawn only while E is true.
        if (pdfView.E) {
            ArrayList<SearchRecord> searchRecords = getSearchRecords();

            for (SearchRecord record: searchRecords) {
                if (record == null) continue;

                int findPageIndex = record.pageIndex;
                    if ( findPageIndex == -1)
                        findPageIndex = pdfView.g0;
                    long textPage = pdfView.e0.d(findPageIndex);

                    // A null matchGroups means matches have not been searched yet. A text handle
                    // of -1 leaves it null, so the search is retried on the next draw. A zero
                    // chars pointer leaves an empty list, which is never retried.
                    if (record.matchGroups == null) {
                        if (textPage != -1) {
                            record.matchGroups = new ArrayList<>();
                            SearchQuery searchQuery = pdfView.y;

                            // The native string is made once and cached on the query object in
                            // charsPtr.
                            if (searchQuery.charsPtr == 0) {
                                searchQuery.charsPtr = PdfiumCore.nativeGetStringChars(searchQuery.text);
                            }
                            long textPtr = searchQuery.charsPtr;

                            if (textPtr != 0) {
                                PdfiumCore pdfiumCore = pdfView.A0;
                                // The search starts at record.startIndex. Each hit found by
                                // nativeFindTextPageNext gives an index and a length, whose rects
                                // are then fetched one by one in page coordinates.
                                long res = pdfiumCore.nativeFindTextPageStart(textPage, textPtr, 0, record.startIndex);

                                if (res != 0) {
                                    while (true) {
                                        if (!pdfView.A0.nativeFindTextPageNext(res)) {
                                            break;
                                        }
                                        int findIdx = pdfView.A0.nativeGetFindIdx(res);
                                        int findLen = pdfView.A0.nativeGetFindLength(res);
                                        long textPagePtr = pdfView.f0.pdfDocument.mNativeTextPtr.get(findPageIndex);
                                        long pagePtr = pdfView.f0.pdfDocument.mNativePagesPtr.get(findPageIndex);
                                        SizeF szf = pdfView.f0.getPageSize(findPageIndex);

                                        if (findIdx >= 0 && findLen > 0) {
                                            int rectCount = pdfView.A0.nativeCountRects(textPagePtr, findIdx, findLen);
                                            if (rectCount > 0) {
                                                RectF[] rects = new RectF[rectCount];
                                                for (int rectIndex = 0; rectIndex < rects.length; ++rectIndex) {
                                                    RectF rect = new RectF();
                                                    pdfView.A0.nativeGetRect(pagePtr, 0, 0, (int) szf.getWidth(), (int) szf.getHeight(),
                                                            textPagePtr, rect, rectIndex);
                                                    rects[rectIndex] = rect;
                                                }
                                                // Copies the array into a new one before it is
                                                // wrapped in a TextRectGroup.
                                                RectF[] matchRects = Arrays.asList(rects).toArray(new RectF[0]);
                                                record.matchGroups.add(new TextRectGroup(matchRects));
                                            }
                                        }
                                    }
                                    // Closes the find handle opened by nativeFindTextPageStart,
                                    // after its last hit.
                                    pdfView.A0.nativeFindTextPageEnd(res);
                                }
                            }
                        }
                    }

                    findPageIndex = record.pageIndex;
                    if (findPageIndex == -1)
                        findPageIndex = pdfView.g0;

                    ArrayList<TextRectGroup> t = record.matchGroups;
                    if (t == null) {
                        continue;
                    }
                    int resultsCount = t.size();
                    for (int k = 0; k < resultsCount; k++) {
                        TextRectGroup group = t.get(k);
                        RectF[] textRects = group.rects;
                        if (textRects == null) {
                            continue;
                        }

                        for (RectF textRect: textRects) {

                            // Page coordinates become view coordinates: each value is scaled by
                            // the zoom, then the page's left or top and h0 or i0 are added.
                            // Example: zoom 2, rect left 50, page left 100 and h0 -30 give 170.
                            int texLeft = (int) pdfView.f0.getPageLeft(findPageIndex, pdfView.getZoom());
                            int texTop = (int) pdfView.f0.getPageTop(findPageIndex, pdfView.getZoom());
                            float leftX = (textRect.left * pdfView.getZoom() + (float) texLeft + pdfView.h0);
                            float topY = (textRect.top * pdfView.getZoom() + (float) texTop + pdfView.i0);
                            float rightX = (textRect.right * pdfView.getZoom() + (float) texLeft + pdfView.h0);
                            float bottomY = (textRect.bottom * pdfView.getZoom() + (float) texTop + pdfView.i0);

                            visibleRect.set(leftX, topY, rightX, bottomY);

                            // Map the rect onto its on-screen position
                            visibleMatrix.reset();
                            int textRect_width = (int) textRect.width();
                            int textRect_height = (int) textRect.height();
                            float[] srcPoints = pdfView.w;
                            PDFView.B(srcPoints, 0, 0, textRect_width, 0, textRect_width, textRect_height, 0, textRect_height);
                            float[] dstPoints = pdfView.x;
                            PDFView.B(dstPoints, visibleRect.left, visibleRect.top,
                                    visibleRect.right, visibleRect.top,
                                    visibleRect.right, visibleRect.bottom,
                                    visibleRect.left, visibleRect.bottom);
                            visibleMatrix.setPolyToPoly(pdfView.w, 0, pdfView.x, 0, 4);
                            visibleMatrix.postRotate(0, pdfView.getScreenWidth(), pdfView.getScreenHeight());

                            canvas.save();
                            canvas.concat(visibleMatrix);
                            // Pads the box by 2 horizontally and 3 vertically in local units,
                            // which the matrix then scales with the box.
                            visibleRect.set(-2.0f, -3.0f,
                                    textRect_width + 2,
                                    textRect_height + 3);
                            // The group whose page equals V and whose index equals W gets the
                            // current-match colour.
                            if (findPageIndex == pdfView.V && k == pdfView.W) {
                                highlightPaint.setColor(getResources().getColor(R.color.heightlight_color_current));

                            } else {

                                highlightPaint.setColor(getResources().getColor(R.color.heightlight_color));
                            }
                            canvas.drawRoundRect(visibleRect, 10, 10, highlightPaint);
                            canvas.restore();
                        }
                    }
                }
        }

        // Handles and selection are drawn only when D is true and T is not -1. The start handle
        // hangs below the rect F writes from B, with its right edge handleInset past that rect's
        // left. For example, a left of 200 gives a handle from 155 to 215, spanning bottom to
        // bottom + 30.
        if(pdfView.D && pdfView.T != -1) {
            pdfView.F(pdfView.B, visibleRect);
            float startHandleLeft = visibleRect.left + handleInset;
            pdfView.L.setBounds((int) (startHandleLeft - handleWidth), (int) visibleRect.bottom, (int) (startHandleLeft), (int) (visibleRect.bottom + handleHeight));
            pdfView.L.draw(canvas);

            // The end handle is built the same way from C, with its left edge handleInset inside
            // the rect's right.
            pdfView.F(pdfView.C, visibleRect);
            float endHandleRight = visibleRect.right - handleInset;
            pdfView.M.setBounds((int) endHandleRight, (int) visibleRect.bottom, (int) (endHandleRight + handleWidth), (int) (visibleRect.bottom + handleHeight));
            pdfView.M.draw(canvas);

            PointF to = pdfView.q;
            PointF scaledOffset = this.scaledOffset;
            float _x = to.x;
            float _y = to.y;
            float zoom = pdfView.getZoom();
            scaledOffset.set(_x * zoom, _y * zoom);

            // Draw the selection highlight.
            for (int k = 0; k < selectionGroupCount; k++) {
                ArrayList<RectF> selectionUs = selectionRects.get(k);

                for (RectF selRect: selectionUs) {
                    pdfView.F(selRect, visibleRect);

                    // Map the rect onto its on-screen position
                    visibleMatrix.reset();
                    int selRect_width = (int) selRect.width();
                    int selRect_height = (int) selRect.height();
                    float[] srcPoints = pdfView.w;
                    PDFView.B(srcPoints, 0, 0, selRect_width, 0, selRect_width, selRect_height, 0, selRect_height);
                    float[] dstPoints = pdfView.x;
                    PDFView.B(dstPoints, visibleRect.left, visibleRect.top,
                            visibleRect.right, visibleRect.top,
                            visibleRect.right, visibleRect.bottom,
                            visibleRect.left, visibleRect.bottom);
                    visibleMatrix.setPolyToPoly(pdfView.w, 0, pdfView.x, 0, 4);
                    visibleMatrix.postRotate(0, pdfView.getScreenWidth(), pdfView.getScreenHeight());

                    canvas.save();
                    canvas.concat(visibleMatrix);
                    visibleRect.set(0.0f, 0.0f,
                            selRect_width,
                            selRect_height);
                    canvas.drawRect(visibleRect, selectionPaint);
                    canvas.restore();
                }
            }
        }

        // Draw text label for the selection
        if (showLabel && pdfView.T == 1 && pdfView.D) {
            Paint paint = labelPaint;
            paint.setTextSize(50);
            String text = pdfView.U;
            float textWidth = paint.measureText(text);
            RectF textBackground = labelRect;
            textBackground.set(
                    labelCenterX - (textWidth / 2 + 30),
                    labelCenterY - 90,
                    labelCenterX + (textWidth / 2 + 35),
                    labelCenterY);
            canvas.drawRoundRect(textBackground, 20, 20, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text,
                    labelCenterX - (textWidth / 2 - 5),
                    labelCenterY - 30, paint);
            // The colour is set back to black so the next frame's background is drawn black again.
            paint.setColor(Color.BLACK);
        }
    }

}
