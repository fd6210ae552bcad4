/*
 * Letter-tab click handler for VehicleBrandActivity: stores the view's String tag as the selected
 * letter, redraws the tabs, empties the brand list and starts a fresh load.
 */
package com.eldatro.car;

import android.view.View;

class BrandLetterListener  implements View.OnClickListener
{

    final VehicleBrandActivity activity;

    BrandLetterListener(VehicleBrandActivity vehiclebrandactivity)
    {
        activity = vehiclebrandactivity;
    }

    @Override
    public void onClick(View view)
    {
        String letter = (String)view.getTag();
        activity.selectedLetter = letter;
        activity.buildLetterTabs();
        activity.brands.clear();
        activity.adapter.notifyDataSetChanged();
        // A tag longer than one character calls loadBrands; a one-letter tag such as "A" goes to
        // loadBrandsByLetter.
        if(activity.selectedLetter.length() > 1)
            activity.loadBrands();
        else
            activity.loadBrandsByLetter(activity.selectedLetter);
    }
}
