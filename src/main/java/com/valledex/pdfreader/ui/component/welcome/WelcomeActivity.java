package com.valledex.pdfreader.ui.component.welcome;

import e.j_2;

/**
 * The welcome screen that FeatureClickListener's default kind and NavigationAction cast their
 * target to (set_welcome, then the permission screen). Nothing in the app starts it, so it holds
 * only the constants those callers read.
 */
public final class WelcomeActivity extends j_2 {
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
}
