package com.tordanex.tamilrecipes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.g_2;
import androidx.fragment.app.Fragment;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.binding.ResultBaseBinding;
import com.tordanex.tamilrecipes.viewmodel.QuizResultViewModel;

public class QuizCompleteFragment extends Fragment {
    private QuizResultViewModel quizResultVm;
    private ResultBaseBinding binding;

    public static QuizCompleteFragment newInstance() {
        return new QuizCompleteFragment();
    }

    @Override
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);
        R1(true);

        // Restores the view model saved by W0 when the key is present and otherwise starts a new
        // one, so quizResultVm is never null after A0.
        if(savedInstanceState != null && savedInstanceState.containsKey("QUIZ_RESULT_VM")){
            quizResultVm = savedInstanceState.getParcelable("QUIZ_RESULT_VM");
        }else{
            quizResultVm = new QuizResultViewModel();
        }
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g_2.d(inflater, R.layout.fragment_quiz_complete, container, false);
        binding.setViewModel(quizResultVm);
        return binding.D();
    }

    @Override
    public void F0() {
        super.F0();
        // Relies on quizResultVm having been set in A0.
        quizResultVm.release();
        com.tordanex.tamilrecipes.R();
    }

    @Override
    public void W0(Bundle outState) {
        // Same key that A0 looks for on restore.
        outState.putParcelable("QUIZ_RESULT_VM", quizResultVm);
        super.W0(outState);
    }
}
