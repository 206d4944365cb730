package progress;

import com.skydoves.progressview.OnProgressClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Progress-view stand-in: adapts a Kotlin lambda to the progress click listener. */
public final class ProgressClickAdapter implements OnProgressClickListener {
    public final Function1<Boolean, Unit> action;

    public ProgressClickAdapter(Function1<Boolean, Unit> action) {
        this.action = action;
    }

    @Override
    public void onClickProgress(boolean highlighting) {
        action.invoke(highlighting);
    }
}
