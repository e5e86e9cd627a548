/*
 * Base class that injects MainActivityB2B once its Context becomes available. The constructor
 * registers a listener, and inject() casts the activity to its component holder and calls
 * injectMainActivityB2B on that component.
 */
package se.brinorex.application;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivityB2B extends BrinorexActivity {
  private boolean injected = false;

  Hilt_MainActivityB2B() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MainActivityB2B.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
  // The flag stops repeated inject() calls from injecting the activity twice.
  if (injected == false){
      injected = true;
      ((MainActivityB2B_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainActivityB2B(UnsafeCasts.<MainActivityB2B>unsafeCast(this));
    }
  }
}
