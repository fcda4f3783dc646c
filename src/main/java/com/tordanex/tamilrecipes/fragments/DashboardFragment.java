package com.tordanex.tamilrecipes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.binding.SingleItemBinding;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.StartViewModel;

public class DashboardFragment extends Fragment {
    private SingleItemBinding binding;
    private StartViewModel dashboardVm;
    private QuizProgressViewModel dashboardListVm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The bundle is null on first creation. The key check covers bundles saved without
        // DASHBOARD_VM.
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey("DASHBOARD_VM")){
                dashboardVm = savedInstanceState.getParcelable("DASHBOARD_VM");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        // The list view model is created here on every call to onCreateView; the dashboard one
        // only when onCreate restored none. Both are then bound to the layout.
        if (dashboardVm == null) {
            dashboardVm = new StartViewModel();
        }
        dashboardListVm = new QuizProgressViewModel();
        binding.setItem(dashboardVm);
        binding.setExtra(dashboardListVm);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onCreate checks for and reads back.
        outState.putParcelable("DASHBOARD_VM", dashboardVm);
        super.onSaveInstanceState(outState);
    }
}
