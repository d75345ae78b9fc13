/*
 * Takes a Pair of a String and a Number, stores them as the request_signature_data and
 * signature_position_data extras on the activity's own intent, returns that intent with result
 * code 888 and finishes the activity.
 */
package app.signature;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;

public final class ResultSender extends Lambda implements l_2 {

    public final SignatureViewerActivity activity;

    public ResultSender(SignatureViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        kotlin.Pair pair = (kotlin.Pair)value;
        activity.getIntent()
                .putExtra("request_signature_data", (String)pair.getFirst());
        activity.getIntent()
                .putExtra("signature_position_data", ((Number)pair.getSecond()).intValue());
        activity.setResult(888, activity.getIntent());
        // setResult runs first because a result set after finish() is not delivered to the caller.
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
