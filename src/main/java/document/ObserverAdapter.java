package document;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Observer that hands every value to function; kind only tells the registering screens apart. */
public final class ObserverAdapter implements Observer<Object> {
    public final Function1 function;
    public final int kind;

    public ObserverAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
