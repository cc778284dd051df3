package com.pelvalix.vfighter;

public class IdLabel {
    
    public IdLabel(long id, String label) {
        // Only the decimal text of id is kept, e.g. 42 becomes "42".
        this.timeText = Long.toString(id);
        this.label = label;
    }
    
    public String       timeText;
    public String       label;  
}
