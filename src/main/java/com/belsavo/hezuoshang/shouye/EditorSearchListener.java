/*
 * Handles the keyboard search action for several search screens. The type given at construction
 * chooses which activity class the stored BaseAty is cast to. Types 0 and 1 post the typed text on
 * the event hub. Type 2 opens SousuoResultAty with the search type and text, type 3 reloads
 * CuxiaoShezhiAty's goods list, and any other type reloads SousuoResultAty's goods list.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belsavo.hezuoshang.base.BaseAty;

import app.params.ParamStore;

public final class EditorSearchListener implements TextView.OnEditorActionListener {
   /**
    * type must match the runtime class of activity, because each case casts without a check; a
    * mismatch throws ClassCastException when search is pressed.
    */
   public final int type;
   public final BaseAty activity;

   public EditorSearchListener(BaseAty activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      switch (this.type) {
         case 0:
            // Returning true consumes the key. Other actions
            // return false so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               events.EventHub.getDefault().post(((GaijiaLieBiaoAty)this.activity).etSousuo.getText().toString());
               return true;
            }

            return false;
         case 1:
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               events.EventHub.getDefault().post(((KucunGuanliAty)this.activity).etSousuo.getText().toString());
               return true;
            }

            return false;
         case 2:
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               // The next screen gets its input through ParamStore: "type" carries searchType and
               // "et" carries the text as it stands when the key is pressed.
               ParamStore params = new ParamStore();
               params.put("type", ((SousuoAty)this.activity).searchType);
               params.put("et", ((SousuoAty)this.activity).etSousuo.getText().toString());
               ((SousuoAty)this.activity).openActivity(SousuoResultAty.class, params);
               return true;
            }

            return false;
         case 3:
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               ((CuxiaoShezhiAty)this.activity).getGoodsList();
               return true;
            }

            return false;
         default:
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               ((SousuoResultAty)this.activity).loadGoodsList();
               return true;
            }

            return false;
      }
   }
}
