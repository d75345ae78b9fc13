package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * Material's BottomSheetDialogFragment under the name the decompiled sheets extend. They override its
 * lifecycle under letter names (B onAttach, C onCreate, D onCreateView, E onDestroy, G onDestroyView,
 * K onResume, O onViewCreated, d0 getTheme, e0 onCreateDialog) and call its members so (A arguments,
 * a0 setArguments, j0 show, k0 dismiss, l/n/W/X activity and context, t view lifecycle owner).
 */
public class c_2 extends BottomSheetDialogFragment {
    /** The decompiled lifecycle methods set this as Fragment's own "called" flag. */
    public boolean X;

    private Bundle dialogState;

    public void B(Context context) {
    }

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

    public int d0() {
        return super.getTheme();
    }

    public Dialog e0() {
        return super.onCreateDialog(dialogState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        B(context);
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

    @Override
    public int getTheme() {
        return d0();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogState = savedInstanceState;
        return e0();
    }

    public Bundle A() {
        return getArguments();
    }

    public void a0(Bundle args) {
        setArguments(args);
    }

    public void j0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void k0() {
        dismiss();
    }

    public FragmentActivity l() {
        return getActivity();
    }

    public Context n() {
        return getContext();
    }

    public LifecycleOwner t() {
        return getViewLifecycleOwner();
    }

    public FragmentActivity W() {
        return requireActivity();
    }

    public Context X() {
        return requireContext();
    }
}
