package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

/**
 * Holds HomeActivity's layout: the nav host that shows the app's screens, and the know-more panel.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FragmentContainerView homeNavHost;

  @NonNull
  public final LinearLayout knowMorePanel;

  @NonNull
  public final TextView knowMoreText;

  @NonNull
  public final Button knowMoreCta;

  private ActivityHomeBinding(@NonNull FrameLayout root, @NonNull FragmentContainerView homeNavHost) {
    this.root = root;
    this.homeNavHost = homeNavHost;
    this.knowMorePanel = root.findViewById(R.id.knowMorePanel);
    this.knowMoreText = root.findViewById(R.id.knowMoreText);
    this.knowMoreCta = root.findViewById(R.id.knowMoreCta);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_home, null, false);
    FragmentContainerView homeNavHost = root.findViewById(R.id.homeNavHost);
    if (homeNavHost == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.homeNavHost));
    }
    return new ActivityHomeBinding((FrameLayout) root, homeNavHost);
  }
}
