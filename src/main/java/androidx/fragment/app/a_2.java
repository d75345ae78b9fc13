package androidx.fragment.app;

/**
 * A fragment transaction (BackStackRecord) under the name the decompiled code creates:
 * h(container, fragment, tag, op) adds (op 1) or replaces (op 2), c() is addToBackStack(null), e() is commit().
 */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    public void h(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public void c() {
        transaction.addToBackStack(null);
    }

    public int e() {
        return transaction.commit();
    }
}
