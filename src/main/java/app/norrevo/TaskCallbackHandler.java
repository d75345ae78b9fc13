package app.norrevo;

import android.database.Cursor;
import android.util.Log;

import androidx.appcompat.widget.n2_2;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ScreenContentBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One class serves several callback interfaces. Each method casts target to the type its caller
 * put there, so a mismatched target throws ClassCastException.
 */
public final class TaskCallbackHandler implements Observer, com.android.billingclient.api.PurchasesResponseListener {
    public final int kind;
    public final Object target;

    public TaskCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /* R8-merged Firebase Remote Config, Tasks and datatransport internals that no app code reaches.
    @Override
    public final Object i(x9.i_2 task) {
        // kind selects which continuation this instance stands for
        switch (kind) {
            // Forwards the task outcome to the completion source. If n() is false and i() is null,
            // the source is left untouched.
            case 3:
                x9.j_2 taskCompletionSource = (x9.j_2) target;
                ExecutorService executor = l0_2.a;
                if (task.n()) {
                    taskCompletionSource.d(task.j());
                } else if (task.i() != null) {
                    taskCompletionSource.c(task.i());
                }
                return null;
            default:
                ee.f_2 config = (ee.f_2) target;
                config.getClass();
                // Runs the reset of fc.c inside fc's lock. It returns true whenever n() holds,
                // even when parsing or updating the experiments fails; those failures are only
                // logged.
                if (task.n()) {
                    fe.e_2 fc = config.d;
                    synchronized (fc) {
                        fc.c = x9.l_2.e(null);
                    }
                    fc.b.a();
                    if (task.j() != null) {
                        JSONArray experimentsJson = ((fe.f_2) task.j()).d;
                        ec.c_2 experimentsUpdater = config.b;
                        if (experimentsUpdater != null) {
                            try {
                                experimentsUpdater.c(ee.f_2.g(experimentsJson));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (ec.a_2 e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Groups cursor rows by the id in column 0, adding a set on the first row for each id.
        // Columns 1 and 2 form each entry.
        Map map = (Map) target;
        Cursor cursor = (Cursor) obj;
        h7.b_2 sharedTag = r7.v_2.A;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set pdfSet = (Set) map.get(Long.valueOf(id));
            if (pdfSet == null) {
                pdfSet = new HashSet();
                map.put(Long.valueOf(id), pdfSet);
            }
            pdfSet.add(new r7.v_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
    */

    @Override
    public final void onChanged(Object obj) {
        // Hides the progress dialog content and shows the floating button again. A null binding
        // goes to h() and throws before any view changes.
        NorreVoPdfActivity activity = (NorreVoPdfActivity) target;
        int defaultValue = NorreVoPdfActivity.DEFAULT_VALUE;
        ci.f_2.e("this$0", activity);
        ScreenContentBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ((DownloadProgressDialogBinding) binding.secondaryView).contentLayout.setVisibility(8);
        binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ((FloatingActionButton) binding.floatingButton).setVisibility(0);
    }

    /* R8-merged Firebase Performance internals that no app code reaches.
    @Override
    public final void m(Exception exception) {
        // Passes the failure straight to RemoteConfigManager.b.
        RemoteConfigManager.b((RemoteConfigManager) target, exception);
    }
    */

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List purchaseList) {
        PremiumActivity activity = (PremiumActivity) target;
        int defaultValue = PremiumActivity.DEFAULT_VALUE;
        ci.f_2.e("this$0", activity);
        ci.f_2.e("billingResult", result);
        ci.f_2.e("purchaseList", purchaseList);
        // Nothing is processed unless a is 0.
        if (result.getResponseCode() == 0) {
            activity.runOnUiThread(new n2_2(4, activity));
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // A raw state of 4 maps to 2. Anything else maps to 1, including a missing field
                // (default 1). Only state 1 goes on to acknowledgment.
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == 1) {
                    // A missing flag counts as acknowledged, so such purchases are not
                    // acknowledged again.
                    boolean acknowledged = purchase.isAcknowledged();
                    if (!acknowledged) {
                        activity.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }
}
