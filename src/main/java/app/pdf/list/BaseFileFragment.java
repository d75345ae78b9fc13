package app.pdf.list;

/**
 * Base of the home screen's three tab fragments (AllPdfFileFragment, RecentPdfFragment,
 * CloudSourceFragment): a Fragment with the letter-named members they override and call.
 */
public abstract class BaseFileFragment extends androidx.fragment.app.p_2 {
}
