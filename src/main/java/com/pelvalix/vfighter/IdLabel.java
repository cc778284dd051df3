package com.pelvalix.vfighter;

public class IdLabel {
    
    public IdLabel(long score, String label) {
        // Only the decimal text of score is kept, e.g. 42 becomes "42".
        this.scoreText = Long.toString(score);
        this.label = label;
    }
    
    public String       scoreText;
    public String       label;  
}
