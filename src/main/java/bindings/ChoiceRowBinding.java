package bindings;

import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class ChoiceRowBinding {
    public final LinearLayout root;
    public final RadioButton choiceButton;

    public ChoiceRowBinding(LinearLayout root, RadioButton choiceButton) {
        this.root = root;
        this.choiceButton = choiceButton;
    }
}
