/*
 * Shows a list of Language entries in a RecyclerView, one row per entry, each row a
 * ConstraintLayout holding the TextView tvNameLanguage. onCreateViewHolder inflates the row and
 * wraps that TextView in a TextLabelBinding. onBindViewHolder writes the entry's displayName,
 * selected state, flag and radio drawables onto the TextView and attaches a click listener that
 * receives this adapter and the holder. The languages list is kept by reference, so changes made
 * to it elsewhere show only after the adapter is notified.
 */
package app.language;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.TextLabelBinding;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;

import app.pdftool.preview.ActionClickListener;
import app.settings.Language;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Language> languages;
    public final LanguageClickListener listener;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public static final int INIT_MARKER = 0;
        public final TextLabelBinding binding;

        public LanguageViewHolder(TextLabelBinding textLabelBinding) {
            super(textLabelBinding.rootView);
            this.binding = textLabelBinding;
        }
    }

    public LanguageAdapter(Context context, ArrayList languages, LanguageClickListener listener) {
        f_2.e("context", context);
        f_2.e("languages", languages);
        f_2.e("listener", listener);
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Language language = this.languages.get(position);
        f_2.e("language", language);
        TextLabelBinding textLabelBinding = languageViewHolder.binding;
        TextView textView = textLabelBinding.label;
        // LanguageAdapter.this is simply this adapter here, since onBindViewHolder is a member of
        // LanguageAdapter; its context supplies both drawables below.
        LanguageAdapter languageAdapter = LanguageAdapter.this;
        String displayName = language.displayName;
        textView.setText(displayName);
        // setSelected sets the label's selected state, so state-dependent drawables on the label,
        // such as the radio set below, follow language.selected.
        textLabelBinding.label.setSelected(language.selected);
        TextView textView2 = textLabelBinding.label;
        Context context = languageAdapter.context;
        // Flag on the left, selection radio on the right
        textView2.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, language.flagResId), null, AppCompatResources.getDrawable(context, R.drawable.selector_radio_language), null);
        // A fresh listener is attached on every bind, so a recycled row never keeps the listener
        // of a previous position. It is given this adapter, the constant 3 and the holder.
        textLabelBinding.label.setOnClickListener(new ActionClickListener(languageAdapter, 3, languageViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        f_2.e("parent", recyclerView);
        // The row root must be a ConstraintLayout for the cast below. If tvNameLanguage is not
        // found, a NullPointerException naming that resource is thrown.
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_new_language, recyclerView, false);
        TextView textView = (TextView) o.s(viewInflate, R.id.tvNameLanguage);
        if (textView != null) {
            return new LanguageViewHolder(new TextLabelBinding((ConstraintLayout) viewInflate, textView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tvNameLanguage)));
    }
}
