package com.tordanex.tamilrecipes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.g_2;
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
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);
        R1(true);
        // The bundle is null on first creation. The key check covers bundles saved without
        // DASHBOARD_VM.
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey("DASHBOARD_VM")){
                dashboardVm = savedInstanceState.getParcelable("DASHBOARD_VM");
            }
        }
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = g_2.d(inflater, R.layout.fragment_dashboard, container, false);
        // Both view models are created here on every call to E0, and then bound to the layout.
        dashboardVm = new StartViewModel();
        dashboardListVm = new QuizProgressViewModel();
        binding.setItem(dashboardVm);
        binding.setExtra(dashboardListVm);
        return binding.D();
    }

    @Override
    public void H0() {
        super.H0();
        com.tordanex.tamilrecipes.R();
    }

    @Override
    public void W0(Bundle outState) {
        // Stored under the same key that A0 checks for and reads back.
        outState.putParcelable("DASHBOARD_VM", dashboardVm);
        super.W0(outState);
    }
}
