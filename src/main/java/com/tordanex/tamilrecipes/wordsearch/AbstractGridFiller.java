/*
 * Base class for grid fillers; clearGrid writes char 0 into every cell, and 0 marks a cell as
 * empty.
 */
package com.tordanex.tamilrecipes.wordsearch;

public abstract class AbstractGridFiller<InputType,OutputValue> {

	protected void clearGrid(char[][] wordGrid) {
		for(int r=0; r<wordGrid.length; r++) {
			for(int c=0; c<wordGrid[r].length; c++) {
				wordGrid[r][c] = 0;
			}
		}
	}

}
