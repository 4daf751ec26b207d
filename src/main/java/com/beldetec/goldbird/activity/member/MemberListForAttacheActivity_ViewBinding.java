/*
 * Ties MemberListForAttacheActivity to its layout. The constructor stores the search field, the
 * swipe-refresh layout and the list in the activity. Then, for A to Z and the symbol view, it
 * looks up the required view, keeps it in a field of its own and attaches a listener that forwards
 * the click to the activity's onViewClicked. unbind undoes this in the same order: it clears the
 * activity's three fields, then detaches and drops each of the 27 index views.
 */
package com.beldetec.goldbird.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Binds the views of MemberListForAttacheActivity. All 27 letter views share one handler, so
 * onViewClicked has to tell them apart by the clicked view's id.
 */
public class MemberListForAttacheActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is what marks the binding as
   * cleared.
   */
  private MemberListForAttacheActivity target;

  /**
   * There is one field per index view, A to Z and then the symbol view. Each is set once in the
   * constructor and read only in unbind.
   */
  private View textViewA;

  private View textViewB;

  private View textViewC;

  private View textViewD;

  private View textViewE;

  private View textViewF;

  private View textViewG;

  private View textViewH;

  private View textViewI;

  private View textViewJ;

  private View textViewK;

  private View textViewL;

  private View textViewM;

  private View textViewN;

  private View textViewO;

  private View textViewP;

  private View textViewQ;

  private View textViewR;

  private View textViewS;

  private View textViewT;

  private View textViewU;

  private View textViewV;

  private View textViewW;

  private View textViewX;

  private View textViewY;

  private View textViewZ;

  private View textViewSymbol;

  public MemberListForAttacheActivity_ViewBinding(MemberListForAttacheActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be in the activity's
    // own content, not in a dialog or a separately inflated view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains the ids. The one-argument form passes the decor view.
   */
  public MemberListForAttacheActivity_ViewBinding(final MemberListForAttacheActivity target,
      View source) {
    // target is set before any lookup. If a lookup throws partway through, the constructor fails,
    // but the activity fields already written stay set.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class. The
    // quoted field name appears in that error message.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    // Only the field is stored, and the binding attaches no refresh listener to it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list is stored as well, and it too gets no listener from the binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // One local variable is reused for every lookup. Each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Each letter and the symbol view is a required view. A layout without one of these ids fails
    // here with an exception instead of leaving that view without a click handler.
    view = Utils.findRequiredView(source, R.id.textView_A, "method 'onViewClicked'");
    // The reference is kept only so unbind can detach the listener later.
    textViewA = view;
    // The debouncing listener ignores a click that comes before the previous click's reset has
    // run. Rapid taps on the index therefore reach onViewClicked once, not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clicked is the tapped view, so onViewClicked can switch on its id. A tap on A arrives
        // with getId() equal to R.id.textView_A.
        target.onViewClicked(clicked);
      }
    });
    // From here on each letter repeats A's three steps: a required lookup, a field store and a new
    // listener object of its own.
    view = Utils.findRequiredView(source, R.id.textView_B, "method 'onViewClicked'");
    textViewB = view;
    // The debounce state is shared by all DebouncingOnClickListener instances. A tap on B in the
    // same frame as a tap on A is therefore dropped as well, not only a repeat tap on B.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_C, "method 'onViewClicked'");
    textViewC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_D, "method 'onViewClicked'");
    textViewD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_E, "method 'onViewClicked'");
    textViewE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_F, "method 'onViewClicked'");
    textViewF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_G, "method 'onViewClicked'");
    textViewG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_H, "method 'onViewClicked'");
    textViewH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_I, "method 'onViewClicked'");
    textViewI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_J, "method 'onViewClicked'");
    textViewJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_K, "method 'onViewClicked'");
    textViewK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_L, "method 'onViewClicked'");
    textViewL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_M, "method 'onViewClicked'");
    textViewM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_N, "method 'onViewClicked'");
    textViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_O, "method 'onViewClicked'");
    textViewO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The letter order here matches the layout's index but is not needed for correctness, since
    // each step touches only its own id and field.
    view = Utils.findRequiredView(source, R.id.textView_P, "method 'onViewClicked'");
    textViewP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Q, "method 'onViewClicked'");
    textViewQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_R, "method 'onViewClicked'");
    textViewR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_S, "method 'onViewClicked'");
    textViewS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_T, "method 'onViewClicked'");
    textViewT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_U, "method 'onViewClicked'");
    textViewU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_V, "method 'onViewClicked'");
    textViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_W, "method 'onViewClicked'");
    textViewW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_X, "method 'onViewClicked'");
    textViewX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Y, "method 'onViewClicked'");
    textViewY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Z is the last letter, so after this step all 26 letter fields are non-null.
    view = Utils.findRequiredView(source, R.id.textView_Z, "method 'onViewClicked'");
    textViewZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The symbol view is bound like the letters and goes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.textView_symbol, "method 'onViewClicked'");
    textViewSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Detaches everything bound in the constructor. It may be called only once.
   */
  @Override
  public void unbind() {
    // Read into a local first, so the activity's fields can still be cleared after this.target is
    // nulled.
    MemberListForAttacheActivity target = this.target;
    // A second unbind fails here. Clearing this.target first makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that reads these fields gets null.
    target.editTextSearch = null;
    target.swipeRefreshLayout = null;
    // None of these three views had a listener set by the binding, so nulling the fields is all
    // unbind does for them.
    target.listView = null;

    // Each anonymous listener holds the final target. Clearing it stops a view that outlives the
    // activity from keeping the activity alive.
    textViewA.setOnClickListener(null);
    // Dropping the binding's own reference after detaching leaves no path from the binding to the
    // view.
    textViewA = null;
    textViewB.setOnClickListener(null);
    textViewB = null;
    textViewC.setOnClickListener(null);
    textViewC = null;
    textViewD.setOnClickListener(null);
    textViewD = null;
    textViewE.setOnClickListener(null);
    textViewE = null;
    textViewF.setOnClickListener(null);
    textViewF = null;
    textViewG.setOnClickListener(null);
    textViewG = null;
    textViewH.setOnClickListener(null);
    textViewH = null;
    textViewI.setOnClickListener(null);
    textViewI = null;
    textViewJ.setOnClickListener(null);
    textViewJ = null;
    textViewK.setOnClickListener(null);
    textViewK = null;
    textViewL.setOnClickListener(null);
    textViewL = null;
    textViewM.setOnClickListener(null);
    textViewM = null;
    textViewN.setOnClickListener(null);
    textViewN = null;
    // Each pair only touches its own view, so a layout change that drops one letter would need its
    // constructor step and its pair here removed together. Otherwise unbind would call
    // setOnClickListener on a null field.
    textViewO.setOnClickListener(null);
    textViewO = null;
    textViewP.setOnClickListener(null);
    textViewP = null;
    textViewQ.setOnClickListener(null);
    textViewQ = null;
    textViewR.setOnClickListener(null);
    textViewR = null;
    textViewS.setOnClickListener(null);
    textViewS = null;
    textViewT.setOnClickListener(null);
    textViewT = null;
    textViewU.setOnClickListener(null);
    textViewU = null;
    textViewV.setOnClickListener(null);
    textViewV = null;
    textViewW.setOnClickListener(null);
    textViewW = null;
    textViewX.setOnClickListener(null);
    textViewX = null;
    textViewY.setOnClickListener(null);
    textViewY = null;
    textViewZ.setOnClickListener(null);
    textViewZ = null;
    // The symbol view is released last, matching its place at the end of the constructor. After
    // this every field of the binding except none is null, and target is already null.
    textViewSymbol.setOnClickListener(null);
    textViewSymbol = null;
  }
}
