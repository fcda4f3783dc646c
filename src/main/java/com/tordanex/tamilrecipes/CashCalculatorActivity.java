/*
 * Adds up a cash count by denomination. Ten input fields hold counts of notes or coins for 2000,
 * 500, 200, 100, 50, 20, 10, 5, 2 and 1. Every edit recomputes each row's rupee amount and the
 * grand total from all ten fields. The activity is its own TextWatcher, so afterTextChanged feeds
 * recalculateTotal, which also rebuilds a GameStats record of the counts. resetTotals zeroes the
 * displays and the record, and the clear button pairs it with clearInputs.
 */
package com.tordanex.tamilrecipes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordanex.tamilrecipes.model.GameStats;

public class CashCalculatorActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Shows "Total : " followed by the R.string.rs prefix and the sum; only resetTotals and a pass
     * of recalculateTotal that reaches its end write it.
     */
    private TextView totalAmountText;
    /**
     * Count fields, one per denomination; the number in each name is the face value
     * recalculateTotal multiplies that field's count by.
     */
    private EditText input2000, input500, input200, input100, input50, input20, input10, input5, input2, input1;
    /**
     * Per-row rupee amounts, each paired with the input field of the same denomination.
     */
    private TextView amount2000Text, amount500Text, amount200Text, amount100Text, amount50Text, amount20Text, amount10Text, amount5Text, amount2Text, amount1Text;
    private Button clearButton;
    /**
     * Running sum that starts again from zero on each recalculateTotal pass and is shown only
     * after all ten rows parse.
     */
    private long total;
    /**
     * Counts and total from the last reset or pass; each reset or recalculation stores a new
     * GameStats instance, so any earlier reference keeps the old values.
     */
    private GameStats denominationCounts;

    /**
     * Zeroes the record and all eleven text views but leaves the input fields alone; it writes to
     * the view fields, so it must run after onCreate has looked them up.
     */
    private void resetTotals() {

        denominationCounts = new GameStats();

        denominationCounts.setCount2000(0);
        denominationCounts.setCount500(0);
        denominationCounts.setCount200(0);
        denominationCounts.setCount100(0);
        denominationCounts.setCount50(0);
        denominationCounts.setCount20(0);
        denominationCounts.setCount10(0);
        denominationCounts.setCount5(0);
        denominationCounts.setCount2(0);
        denominationCounts.setCount1(0);
        denominationCounts.setTotal(0);

        totalAmountText.setText("Total : " + getString(R.string.rs) + " " + "0");

        amount2000Text.setText(getString(R.string.rs) + " " + "0");
        amount500Text.setText(getString(R.string.rs) + " " + "0");
        amount200Text.setText(getString(R.string.rs) + " " + "0");
        amount100Text.setText(getString(R.string.rs) + " " + "0");
        amount50Text.setText(getString(R.string.rs) + " " + "0");
        amount20Text.setText(getString(R.string.rs) + " " + "0");
        amount10Text.setText(getString(R.string.rs) + " " + "0");
        amount5Text.setText(getString(R.string.rs) + " " + "0");
        amount2Text.setText(getString(R.string.rs) + " " + "0");
        amount1Text.setText(getString(R.string.rs) + " " + "0");

    }

    /**
     * Empties every count field; each clear fires afterTextChanged, so recalculateTotal runs once
     * per field and the last pass leaves every row at zero.
     */
    private void clearInputs() {

        input2000.getText().clear();
        input500.getText().clear();
        input200.getText().clear();
        input100.getText().clear();
        input50.getText().clear();
        input20.getText().clear();
        input10.getText().clear();
        input5.getText().clear();
        input2.getText().clear();
        input1.getText().clear();

    }

    /**
     * Rebuilds all rows and the total from the current field texts, not just the field that
     * changed. Blank or whitespace-only text counts as zero. Example: 3 in the 500 field and 2 in
     * the 10 field give row amounts 1500 and 20 and a total of 1520.
     */
    private void recalculateTotal() {

        // If a field holds text that Long.parseLong rejects, such as a lone minus sign, the
        // exception ends the pass. Rows handled before it keep their new values, while later rows
        // and the total keep their previous text.
        try {

            // Reset first because the rows below add to the sum with +=.
            total = 0;
            // Each denomination's count goes to its setCount and the rupee total to setTotal. The
            // object is replaced on every pass.
            denominationCounts = new GameStats();

            // Each row parses the trimmed text, stores the count, adds count times face value to
            // total and shows that product; the else branch stores and shows zero for an empty
            // field.
            if (!input2000.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount2000(Long.parseLong(input2000.getText().toString().trim()));
                total += Long.parseLong(input2000.getText().toString().trim()) * 2000;
                amount2000Text.setText(getString(R.string.rs) + " " + Long.parseLong(input2000.getText().toString().trim()) * 2000);
            } else {
                denominationCounts.setCount2000(0);
                amount2000Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input500.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount500(Long.parseLong(input500.getText().toString().trim()));
                total += Long.parseLong(input500.getText().toString().trim()) * 500;
                amount500Text.setText(getString(R.string.rs) + " " + Long.parseLong(input500.getText().toString().trim()) * 500);
            } else {
                denominationCounts.setCount500(0);
                amount500Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input200.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount200(Long.parseLong(input200.getText().toString().trim()));
                total += Long.parseLong(input200.getText().toString().trim()) * 200;
                amount200Text.setText(getString(R.string.rs) + " " + Long.parseLong(input200.getText().toString().trim()) * 200);
            } else {
                denominationCounts.setCount200(0);
                amount200Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input100.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount100(Long.parseLong(input100.getText().toString().trim()));
                total += Long.parseLong(input100.getText().toString().trim()) * 100;
                amount100Text.setText(getString(R.string.rs) + " " + Long.parseLong(input100.getText().toString().trim()) * 100);
            } else {
                denominationCounts.setCount100(0);
                amount100Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input50.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount50(Long.parseLong(input50.getText().toString().trim()));
                total += Long.parseLong(input50.getText().toString().trim()) * 50;
                amount50Text.setText(getString(R.string.rs) + " " + Long.parseLong(input50.getText().toString().trim()) * 50);
            } else {
                denominationCounts.setCount50(0);
                amount50Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input20.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount20(Long.parseLong(input20.getText().toString().trim()));
                total += Long.parseLong(input20.getText().toString().trim()) * 20;
                amount20Text.setText(getString(R.string.rs) + " " + Long.parseLong(input20.getText().toString().trim()) * 20);
            } else {
                denominationCounts.setCount20(0);
                amount20Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input10.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount10(Long.parseLong(input10.getText().toString().trim()));
                total += Long.parseLong(input10.getText().toString().trim()) * 10;
                amount10Text.setText(getString(R.string.rs) + " " + Long.parseLong(input10.getText().toString().trim()) * 10);
            } else {
                denominationCounts.setCount10(0);
                amount10Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input5.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount5(Long.parseLong(input5.getText().toString().trim()));
                total += Long.parseLong(input5.getText().toString().trim()) * 5;
                amount5Text.setText(getString(R.string.rs) + " " + Long.parseLong(input5.getText().toString().trim()) * 5);
            } else {
                denominationCounts.setCount5(0);
                amount5Text.setText(getString(R.string.rs) + " " + "0");
            }

            // The 1 row is handled before the 2 row, but order does not change the sum because
            // each row only adds to total.
            if (!input1.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount1(Long.parseLong(input1.getText().toString().trim()));
                total += Long.parseLong(input1.getText().toString().trim()) * 1;
                amount1Text.setText(getString(R.string.rs) + " " + Long.parseLong(input1.getText().toString().trim()) * 1);
            } else {
                denominationCounts.setCount1(0);
                amount1Text.setText(getString(R.string.rs) + " " + "0");
            }

            if (!input2.getText().toString().trim().isEmpty()) {
                denominationCounts.setCount2(Long.parseLong(input2.getText().toString().trim()));
                total += Long.parseLong(input2.getText().toString().trim()) * 2;
                amount2Text.setText(getString(R.string.rs) + " " + Long.parseLong(input2.getText().toString().trim()) * 2);
            } else {
                denominationCounts.setCount2(0);
                amount2Text.setText(getString(R.string.rs) + " " + "0");
            }


            // Reached only when no row threw, so the total text and setTotal match the row amounts
            // just shown.
            totalAmountText.setText("Total : " + getString(R.string.rs) + " " + total);
            denominationCounts.setTotal(total);

        } catch(Exception exe) { }
        
    }

    /**
     * Only delegates to the default behaviour; the toolbar's navigation icon also routes here, so
     * both back paths act alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        // Loads verdana.ttf from assets for the toolbar title only; the count fields keep the
        // layout's typeface.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "verdana.ttf");
        TextView textView = findViewById(R.id.toolbar_text);
        textView.setTypeface(tf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.leftarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        totalAmountText = findViewById(R.id.total_amount);
        clearButton = findViewById(R.id.clear_button);
        input2000 = findViewById(R.id.edt_2000);
        input500 = findViewById(R.id.edt_500);
        input200 = findViewById(R.id.edt_200);
        input100 = findViewById(R.id.edt_100);
        input50 = findViewById(R.id.edt_50);
        input20 = findViewById(R.id.edt_20);
        input10 = findViewById(R.id.edt_10);
        input5 = findViewById(R.id.edt_5);
        input2 = findViewById(R.id.edt_2);
        input1 = findViewById(R.id.edt_1);
        // Registering this activity on all ten fields sends every edit in any of them to
        // afterTextChanged.
        input2000.addTextChangedListener(this);
        input500.addTextChangedListener(this);
        input200.addTextChangedListener(this);
        input100.addTextChangedListener(this);
        input50.addTextChangedListener(this);
        input20.addTextChangedListener(this);
        input10.addTextChangedListener(this);
        input5.addTextChangedListener(this);
        input2.addTextChangedListener(this);
        input1.addTextChangedListener(this);

        amount2000Text = findViewById(R.id.amount_2000);
        amount500Text = findViewById(R.id.amount_500);
        amount200Text = findViewById(R.id.amount_200);
        amount100Text = findViewById(R.id.amount_100);
        amount50Text = findViewById(R.id.amount_50);
        amount20Text = findViewById(R.id.amount_20);
        amount10Text = findViewById(R.id.amount_10);
        amount5Text = findViewById(R.id.amount_5);
        amount2Text = findViewById(R.id.amount_2);
        amount1Text = findViewById(R.id.amount_1);

        // Runs after every view lookup above because it writes to the amount and total views; it
        // sets the starting zero display.
        resetTotals();

        // Resets the displays first, then clears the inputs; the clears trigger recalculations
        // that also end at zero.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetTotals();
                clearInputs();
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each branch compares the changed Editable with one count field by hashCode and calls the
     * same recalculateTotal, so which field matched does not change the result; an Editable that
     * matches none is ignored.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        if (input2000.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input500.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input200.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input100.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input50.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input20.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input10.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input5.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input2.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        } else if (input1.getText().hashCode() == editable.hashCode()) {
            recalculateTotal();
        }

    }

}
