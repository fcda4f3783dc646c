/*
 * Places words into a shared char grid, changing it in place, each along a random direction from a
 * random start. placeWords clears the grid and calls placeWord for each word. placeWord scans
 * directions and cells, asks canPlace whether a spot fits, and calls place to write it. Words may
 * cross where their letters match. The remaining cells go to GameUtils.fillEmptyCells.
 */
package com.tordanex.tamilrecipes.wordsearch;

import com.tordanex.tamilrecipes.game.Direction;
import com.tordanex.tamilrecipes.game.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class WordSearchPlacer extends AbstractGridFiller<List<String>,List<String>> {
	
	/**
	 * With one attempt the loop in placeWords runs once; a larger value would retry on a cleared
	 * grid until every word fits.
	 */
	private static final int ATTEMPTS = 1;

    private Direction randomDirection() {
    	Direction dir;
    	do {
    		// A draw of NONE is repeated, so the returned direction is never NONE.
    		int index = GameUtils.nextPositiveInt() % Direction.values().length;
    		dir = Direction.values()[index];
    	} while(dir == Direction.NONE);
		return dir;
    }
    
    // A word fits if it stays inside the grid and only crosses empty or matching cells.
    private boolean canPlace(int row, int col, Direction dir, char[][] wordGrid, String word) {
    	int length = word.length();
    	// Each bound check compares the last cell, start plus or minus length - 1, with the grid's
    	// edges. EAST with 5 columns, col 2 and length 3 passes because its last cell is column 4.
    	if(dir == Direction.EAST && col+length > wordGrid[0].length) {
    		return false;
    	}
    	if(dir == Direction.WEST && col-length+1 < 0) {
    		return false;
    	}
    	if(dir == Direction.NORTH && row-length+1 < 0) {
    		return false;
    	}
    	if(dir == Direction.SOUTH && row+length > wordGrid.length) {
    		return false;
    	}
    	if(dir == Direction.SOUTH_EAST && ((col+length > wordGrid[0].length) || (row+length > wordGrid.length))) {
    		return false;
    	}
    	if(dir == Direction.NORTH_WEST && ((col-length+1 < 0) || (row-length+1 < 0))) {
    		return false;
    	}
    	if(dir == Direction.SOUTH_WEST && ((col-length+1 < 0) || (row+length > wordGrid.length))) {
    		return false;
    	}
    	if(dir == Direction.NORTH_EAST && ((col+length > wordGrid[0].length) || (row-length+1 < 0))) {
    		return false;
    	}
    	// The bounds were checked above, so this walk stays inside the grid; 0 is the empty mark
    	// written by clearGrid.
    	for(int i=0; i<length; i++) {
    		if(wordGrid[row][col] == 0 || wordGrid[row][col] == word.charAt(i)) {
    			col += dir.dx;
    			row += dir.dy;
    		} else {
    			return false;
    		}
    	}
    	return true;
    }

    /**
     * Writes without any checks, so callers must first pass the same arguments to canPlace.
     */
    private void place(int row, int col, Direction dir, char[][] wordGrid, String word) {
    	for(int i=0; i<word.length(); i++) {
    		wordGrid[row][col] = word.charAt(i);
    		col += dir.dx;
    		row += dir.dy;
    	}
    }

    // Tries every direction and every cell, starting from random ones.
    private boolean placeWord(String word, char[][] wordGrid) {
    	// Each loop starts at a random value and steps forward with wraparound until it is back at
    	// its start, so every cell is tried for each direction; with 3 columns and colStart 2, the
    	// columns go 2, 0, 1.
    	Direction dirStart = randomDirection();
    	Direction dir = dirStart;
    	do {
    		int rowStart = GameUtils.nextPositiveInt() % wordGrid.length;
    		int row = rowStart;
    		do {
    			int colStart = GameUtils.nextPositiveInt() % wordGrid[0].length;
    			int col = colStart;
    			do {
    				if(canPlace(row, col, dir, wordGrid, word)) {
    					place(row,col,dir,wordGrid,word);
    					return true;
    				}
					col++;
					col %= wordGrid[0].length;
    			} while(col != colStart);
    			row++;
    			row %= wordGrid.length;
    		} while(row != rowStart);
			dir = dir.next();
    	} while(dir != dirStart);
    	
    	return false;
	}

	/**
	 * Words that fit nowhere are skipped, so the returned list can be shorter than the input; it
	 * keeps the input order.
	 */
	public List<String> placeWords(List<String> words, char[][] wordGrid) {
		List<String> placed = new ArrayList<String>();
    	for(int h=0; h<ATTEMPTS; h++) {
    		placed.clear();
    		clearGrid(wordGrid);
    		int i=0;
    		for(String word : words) {
    			if(placeWord(word, wordGrid)) {
    				i++;
    				placed.add(word);
    			}
    		}
    		if(i >= words.size()) {
    			break;
    		}
    	}

		GameUtils.fillEmptyCells(wordGrid);
		
		return placed;
	}
}
