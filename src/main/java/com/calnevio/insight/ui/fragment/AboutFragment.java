/*
 * Shows the app name and version and three rows that each open a fixed web address in whatever app
 * handles an ACTION_VIEW intent. It also asks AboutViewModel for backend version data and observes
 * the response LiveData for the lifetime of the fragment's view. Each VersionData that arrives
 * makes one of three hidden text views visible, chosen by its service name. Errors are shown as
 * text instead.
 */
package com.calnevio.insight.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calnevio.insight.R;
import com.calnevio.insight.client.ApiResponse;
import com.calnevio.insight.databinding.AboutFragmentBinding;
import com.calnevio.insight.model.response.VersionData;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.AboutViewModel;

public class AboutFragment extends Fragment implements View.OnClickListener {
    private AboutViewModel viewModel;
    private AboutFragmentBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        activity = getActivity();
        // Scoped to this fragment rather than the activity, so the version request and its
        // LiveData belong only to the About screen.
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        populateViews();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_company_overview) {
            // Each row id maps to one fixed address. A click on any other view id does nothing.
            goToSite("https://corp.example/company-overview/");
        } else if (v.getId() == R.id.ll_support) {
            goToSite("http://support.corp.example/");
        } else if (v.getId() == R.id.ll_update) {
            goToSite("https://play.google.com/store/apps/details?id=com.calnevio.insight");
        }
    }

    public void goToSite(String url) {
        // The address is handed to the system as a view intent, so the platform picks the app that
        // opens it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void populateViews() {
        binding.llCompanyOverview.setOnClickListener(AboutFragment.this);
        binding.llSupport.setOnClickListener(AboutFragment.this);
        binding.llUpdate.setOnClickListener(AboutFragment.this);
        setVersionText();

        // The request is sent before the observer is attached. LiveData still hands the latest
        // value to an observer when it becomes active, so a response that was set first is not
        // lost.
        viewModel.sendVersionReq();
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // consumeResponse never touches a dead binding.
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), this::consumeResponse);
    }

    private void setVersionText() {
        binding.tvVersion.setText(activity.getString(R.string.version_text,
                activity.getString(R.string.app_name) + " " + Utility.getVersionName(activity)));
    }

    private void consumeResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                processSuccessResponse(response.getData());
                break;
            case ERROR:
                // Concatenating with an empty string turns the error into text even when it is
                // null, giving "null".
                S.T(activity, "" + response.getError());
                break;
        }
    }

    private void processSuccessResponse(Object data) {
        // Success payloads that are not VersionData are ignored.
        if (data instanceof VersionData) {
            setServiceVersion((VersionData) data);
        }
    }

    private void setServiceVersion(VersionData data) {
        // The name passes through Utility.nullToEmptyString first, because a Java string switch
        // throws on a null value. A name matching none of the three cases leaves every service row
        // hidden.
        switch (Utility.nullToEmptyString(data.getServiceName())) {
            case "core-service":
                binding.tvCoreServiceVersion.setVisibility(View.VISIBLE);
                binding.tvCoreServiceVersion.setText(activity.getString(R.string.version_text,
                        "Core-Service " + Utility.nullToEmptyString(data.getVersion())));
                break;
            case "dashboard-service":
                binding.tvDashboardServiceVersion.setVisibility(View.VISIBLE);
                binding.tvDashboardServiceVersion.setText(activity.getString(R.string.version_text,
                        "Dashboard-Service " + Utility.nullToEmptyString(data.getVersion())));
                break;
            case "utility-service":
                binding.tvUtilityServiceVersion.setVisibility(View.VISIBLE);
                binding.tvUtilityServiceVersion.setText(activity.getString(R.string.version_text,
                        "Utility-Service " + Utility.nullToEmptyString(data.getVersion())));
                break;
        }
    }
}
