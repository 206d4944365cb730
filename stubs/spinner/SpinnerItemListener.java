package spinner;

import com.jaredrummler.materialspinner.MaterialSpinner;

/** Spinner-library stand-in: told the item the user picked. */
public interface SpinnerItemListener {
    void onItemSelected(MaterialSpinner spinner, int position, long id, Object item);
}
