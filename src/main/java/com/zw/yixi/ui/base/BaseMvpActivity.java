/*
 * Activity that builds and wires a presenter, a fragment view and an optional model, then shows
 * the view fragment in android.R.id.content. Subclasses supply only the three create methods.
 * onCreate links the presenter to the view and model, links the view and model back to the
 * presenter, and passes the launching Intent to the model. On KitKat and newer it also makes the
 * status bar translucent and adds a listener that pads the content for the keyboard.
 */
package com.zw.yixi.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseMvpActivity<P extends BasePresenter, V extends BaseMvpFragment, M extends BaseModel>
    extends AppCompatActivity {

  private P presenter;
  private V view;
  private M model;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

      View decorView = window.getDecorView();
      View contentView = findViewById(android.R.id.content);
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(
          new KeyboardPaddingListener(this, decorView, contentView));
    }

    presenter = createPresenter();
    // After recreation the FragmentManager has already restored the view fragment, so it is looked
    // up instead of a second one being created.
    view = savedInstanceState == null ? createView() : findRestoredView();
    model = createModel();
    if (presenter == null) {
      throw new NullPointerException(
          getClass().getName() + "'s method onCreatePresenter() cannot return null");
    }

    if (view == null) {
      throw new NullPointerException(
          getClass().getName() + "'s method onCreateView() cannot return null");
    }

    presenter.setView(view);
    presenter.setModel(model);

    view.setPresenter(presenter);

    if (model != null) {
      model.setPresenter(presenter);
      model.setIntent(getIntent());
    }

    // Attaches only on first creation; after recreation the restored fragment is already in the
    // container.
    if (savedInstanceState == null) attachViewFragment(view);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (model != null) model.onNewIntent(intent);
  }

  private V findRestoredView() {
    return (V) getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  private void attachViewFragment(V view) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(android.R.id.content, view);
    transaction.commit();
  }

  /**
   * 子类实现，返回presenter
   */
  protected abstract P createPresenter();

  /**
   * 子类实现，返回self view
   */
  protected abstract V createView();

  /**
   * 子类实现，返回self model
   */
  protected abstract M createModel();
}
