package com.appx.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Holds the PDF the user chose to open: its title and link. */
public class ContactViewModel extends ViewModel {
    public final MutableLiveData<String[]> selectedPdf = new MutableLiveData<>();

    public static void c(ContactViewModel viewModel, String pdfTitle, String pdfLink) {
        viewModel.selectedPdf.setValue(new String[]{pdfTitle, pdfLink});
    }
}
