package com.tordanex.tamilrecipes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Restores the view model saved by onSaveInstanceState when the key is present and otherwise starts a new
        // one, so quizResultVm is never null after onCreate.
        if(savedInstanceState != null && savedInstanceState.containsKey("QUIZ_RESULT_VM")){
            quizResultVm = savedInstanceState.getParcelable("QUIZ_RESULT_VM");
        }else{
            quizResultVm = new QuizResultViewModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_complete, container, false);
        binding.setViewModel(quizResultVm);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on quizResultVm having been set in onCreate.
        quizResultVm.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same key that onCreate looks for on restore.
        outState.putParcelable("QUIZ_RESULT_VM", quizResultVm);
        super.onSaveInstanceState(outState);
    }
}
