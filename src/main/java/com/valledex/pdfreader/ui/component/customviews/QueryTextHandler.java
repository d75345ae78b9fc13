/*
 * A one-argument function object that runs with the current query text. It shows the clear button
 * when the search input field holds text and hides it when the field is empty. It then passes the
 * string to the search view's query listener. Both the view's binding and its listener must be
 * set, or it throws UninitializedPropertyAccessException.
 */
package com.valledex.pdfreader.ui.component.customviews;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.SearchViewBinding;

import kotlin.Unit;

public final class QueryTextHandler extends Lambda implements Function1 {
    /**
     * The view whose binding and listener are read on every invocation.
     */
    public final MaterialSearchView searchView;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String, or a ClassCastException or null check fails
        // first.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        MaterialSearchView materialSearchView = this.searchView;
        SearchViewBinding searchViewBinding = materialSearchView.binding;
        if (searchViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (!TextUtils.isEmpty(searchViewBinding.searchInput.getText())) {
            SearchViewBinding searchViewBinding2 = this.searchView.binding;
            if (searchViewBinding2 != null) {
                searchViewBinding2.clearButton.setVisibility(View.VISIBLE); // 0
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SearchViewBinding searchViewBinding3 = this.searchView.binding;
            if (searchViewBinding3 != null) {
                searchViewBinding3.clearButton.setVisibility(View.GONE); // 8
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The listener is notified after the button update, and Unit is returned because the
        // caller expects a Kotlin function result.
        MaterialSearchView.QueryTextListener queryTextListener = this.searchView.getQueryTextListener();
        if (queryTextListener != null) {
            queryTextListener.onQueryTextChanged(it);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onQueryTextListener");
        throw null;
    }

    /**
     * The arity of 1 passed to the superclass matches the single-argument invoke.
     */
    public QueryTextHandler(MaterialSearchView view) {
        super(1);
        this.searchView = view;
    }
}
