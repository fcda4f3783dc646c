package com.tordanex.tamilrecipes.wordsearch;

public class GridParser extends AbstractGridFiller<String,Boolean> {

	// Rows are separated by commas; every other character fills the next cell of the current row.
	public Boolean parseGrid(String contents, char[][] wordGrid) {
		// Null input returns false and leaves the grid untouched.
		if(contents != null && wordGrid != null) {
			contents = contents.trim();
			int countRow = 0;
			int countCol = 0;
			for(int i=0; i<contents.length(); i++) {
				char c = contents.charAt(i);
				if(c == ',') {
					countRow++;
					countCol = 0; 
				} else {
					// Overflow clears the whole grid before returning false, so no partial content
					// remains. The column limit comes from row 0.
					if(countRow >= wordGrid.length || countCol >= wordGrid[0].length) {
						clearGrid(wordGrid);
						return false;
					} else {
						wordGrid[countRow][countCol] = c;
					}
					countCol++;
				}
			}
			return true;
		} else {
			return false;
		}
	}

}
