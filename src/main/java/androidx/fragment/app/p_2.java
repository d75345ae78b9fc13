package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment under the name the decompiled fragments extend: they override the lifecycle under letter names
 * (C onCreate, D onCreateView, E onDestroy, G onDestroyView, K onResume, O onViewCreated) and call its members so.
 */
public class p_2 extends Fragment {
    /** The decompiled lifecycle methods set this as Fragment's own "called" flag. */
    public boolean X;

    public void C(Bundle savedInstanceState) {
    }

    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void E() {
    }

    public void G() {
    }

    public void K() {
    }

    public void O(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        O(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        K();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        G();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        E();
    }

    public Bundle A() {
        return getArguments();
    }

    public FragmentActivity W() {
        return requireActivity();
    }

    public Context X() {
        return requireContext();
    }

    public void a0(Bundle args) {
        setArguments(args);
    }

    public FragmentActivity l() {
        return getActivity();
    }

    public LifecycleOwner t() {
        return getViewLifecycleOwner();
    }

    public Context n() {
        return getContext();
    }

    public String r(int resId) {
        return getString(resId);
    }

    public void b0(Intent intent) {
        startActivity(intent);
    }
}
