/*
 * Shows one quiz question through data binding, with two view models bound into the
 * fragment_question layout. The question view model is created in onCreate for the question
 * PlaylistManager reports as current, or is read back from the saved state. onSaveInstanceState
 * parcels it under the same key, so a recreated fragment keeps that question and its state. The
 * progress view model is rebuilt on every creation and is not saved. onDestroy cancels the
 * question's timer.
 */
package com.tordanex.tamilrecipes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.binding.RecipeListBinding;
import com.tordanex.tamilrecipes.playlist.PlaylistManager;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.QuizQuestionViewModel;

/**
 * Shows the playlist's current question with its count and the next control.
 */
public class QuizQuestionFragment extends Fragment {
    /**
     * Lives from onCreate to destruction and outlasts views; it is the only state this fragment
     * parcels.
     */
    private QuizQuestionViewModel quizQuestionVm;
    /**
     * Not saved, so after recreation it starts fresh.
     */
    private QuizProgressViewModel quizProgressVm;
    private RecipeListBinding binding;

    public static QuizQuestionFragment newInstance() {
        return new QuizQuestionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the view model saved by onSaveInstanceState when the key is present and
        // otherwise starts one for the current question.
        if (savedInstanceState != null && savedInstanceState.containsKey("QUIZ_QUESTION_VM")) {
            quizQuestionVm = savedInstanceState.getParcelable("QUIZ_QUESTION_VM");
        } else {
            quizQuestionVm = new QuizQuestionViewModel(PlaylistManager.getInstance().getCurrent());
        }
        // Created on both paths, so onCreateView always has both models to bind.
        quizProgressVm = new QuizProgressViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question, container, false);
        binding.setViewModel(quizQuestionVm);
        binding.setExtraModel(quizProgressVm);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown stops with its question.
        quizQuestionVm.cancelTimer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one onCreate checks, or restoring silently falls back to a new
        // view model.
        outState.putParcelable("QUIZ_QUESTION_VM", quizQuestionVm);
        super.onSaveInstanceState(outState);
    }
}
