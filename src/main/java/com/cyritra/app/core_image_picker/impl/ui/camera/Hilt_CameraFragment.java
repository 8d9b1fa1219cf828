/*
 * Base class that CameraFragment extends to take part in Hilt injection. On attach it wraps the
 * host context in a component-aware ContextWrapper, then injects analytics, network and serializer
 * dependencies from the app module exactly once. The component manager is created lazily under a
 * lock and shared by generatedComponent and the injection path. getContext and the layout inflater
 * both hand out the wrapped context, so views and view models made by the fragment see the same
 * component.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.AppModule;
import com.cyritra.app.FragmentInjectorComponent;
import com.cyritra.app.base.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CameraFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder  {
   public ContextWrapper componentContext;

   public boolean contextFixDisabled;

   /**
    * volatile so the double-checked creation in componentManager publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager fragmentComponentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

   public Hilt_CameraFragment() {
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Returns null when the fragment has no host context, unless the context fix is disabled, in
    * which case the wrapper is built or reused anyway.
    */
   public final Context getContext() {
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureContext();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The first null check skips the lock once the manager exists; the second, inside the lock,
    * stops two threads from each creating one.
    */
   public final FragmentComponentManager componentManager() {
      if (this.fragmentComponentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.fragmentComponentManager;
   }

   /**
    * The wrapper is made only once; later attaches reuse it, and onAttach(Activity) checks that
    * the activity has not changed.
    */
   public final void ensureContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * The injected flag makes repeated onAttach calls harmless, since fields are filled only on the
    * first call.
    */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // Fills CameraFragment's fields from the app module's providers. This has to happen
         // before the fragment uses analyticsApi, networkUtil or serializer.
         CameraFragmentEntryPoint entryPoint = ((CameraFragmentEntryPoint)this.generatedComponent());
         CameraFragment fragment = (CameraFragment)UnsafeCasts.unsafeCast(this);
         FragmentInjectorComponent component = (FragmentInjectorComponent)entryPoint;
         AppModule appModule = component.appModule;
         fragment.analyticsApi = appModule.analyticsApiProvider.get();
         fragment.networkUtil = appModule.networkUtilProvider.get();
         fragment.serializer = appModule.serializerProvider.get();
      }
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   /**
    * Clones the inflater with the component-wrapping context so that views it inflates can reach
    * the fragment's Hilt component.
    */
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Fails if the fragment is attached again to a different activity than the one its existing
      // wrapper was built for.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }
}
