package com.pelvalix.vfighter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * 
 * Stores the player's saved scores and settings onto the phone.
 * 
 */
public class SaveDataStore {

	// The record store
	RecordStore store = null;
	
	// Max number of stored records
	int maxRecords = 10;
	
	// Record store name
	String storeName;
		
	/**
	 * Opens the record store for operation
	 */
	public SaveDataStore(String name){
		
		storeName = name;
		try{
		   store = openStore(storeName);
		}catch(RecordStoreException rse){
			rse.toString();
		}
	}
	
	/**
	 * Call this from elsewhere to open the store
	 * @return RecordStore The opened record store
	 * @throws RecordStoreException If the store fails to open
	 */
	public RecordStore openStore(String storeName) throws RecordStoreException{
		// Passing true makes openRecordStore create the store when it does not exist yet, so the
		// first run starts with an empty store.
		return RecordStore.openRecordStore(storeName, true);
	}
	
	/**
	 * Close the recordstore
	 */
	public void closeStore(){
		
		// Every exception is swallowed, so closing a store that is already closed has no visible
		// effect.
		try{
		   store.closeRecordStore();
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Load the stored user settings
	 */
	public boolean loadSettings(){
		int numRecords = 0;
		try{
		    // A store that is not open makes loadSettings report false without touching
		    // GameConfig.
		    numRecords = store.getNumRecords();
		}catch( RecordStoreNotOpenException rsnoe){
	        return false;
		}
		
		// Any record at all is taken to mean the settings were saved before. Each read gives 0 for
		// a name that has no record, so a missing setting comes back as 0.
		if(numRecords > 0){
			GameConfig.musicChoice = getIntRecord("Sound");
			GameConfig.controlChoice = getIntRecord("Fire");
			GameConfig.difficultyChoice = getIntRecord("Stage");
			GameConfig.levelChoice = getIntRecord("CLevel");
			GameConfig.beaten = getIntRecord("Beat");
			
			return true;
		}else{
	        // As this is empty we write the default values
			addIntRecord("Sound", GameConfig.musicChoice);
			addIntRecord("Fire", GameConfig.controlChoice);
			addIntRecord("Stage", GameConfig.difficultyChoice);
			addIntRecord("CLevel", GameConfig.levelChoice);
			addIntRecord("Beat", GameConfig.beaten);
			
		}

		// True is returned after seeding as well. False comes only from a store that is not open.
		return true;
	}
	
	/**
	 * Adds an Integer record to the store
	 * @param name The name of the record (varname)
	 * @param data The Integer to be stored
	 */
	public void addIntRecord(String name, int data){
		
		int numRecords = 0;
		
		try{
		   numRecords = store.getNumRecords();
		}catch( RecordStoreNotOpenException rsnoe){
	
		}
		
		
	    // Record layout is writeUTF(name) then a 4-byte big-endian int. For example "Fire" with
	    // value 1 is 2 length bytes + 4 name bytes + 4 int bytes = 10 bytes.
	    ByteArrayOutputStream bas = new ByteArrayOutputStream();
	    DataOutputStream       dos  = new DataOutputStream( bas);
	      
	    try{
	       dos.writeUTF(name);
	         
	       // Turn the Integer into the savable data
	       dos.writeInt(data);
	    }catch (IOException ioe){
	    	
	    }
	    
	    byte[] record = bas.toByteArray();
	      
	    try{
	       // This always appends. Adding the same name twice leaves two records, and getIntRecord
	       // reads whichever the enumeration yields first.
	       store.addRecord(record, 0, record.length);
	    }catch(RecordStoreException rse){
	    	
	    }
		
	}

	/**
	 * Gets an Integer record from the store
	 * @param name The name to check against
	 * @return int The Integer we were trying to find or 0
	 */
	public int getIntRecord(final String name){
	    int data = 0;
	    
	    // Matches records whose leading UTF string equals the name. A record that cannot be read
	    // as UTF leaves readname null, which equals no name.
	    final RecordFilter filter = new RecordFilter() {
	    	
	    	String recordName = name;

	    	public boolean matches( byte[] candidate ){
	    		  ByteArrayInputStream bas  = 
	    		                          new ByteArrayInputStream( candidate);
	    		  
	    		  DataInputStream      dis  = new DataInputStream( bas);
	    		  String readname = null;
	    		  try{
	    		      readname = dis.readUTF();
	    		  }catch( EOFException eofe){
	    		  }catch( IOException ioe){
	    		  }
	    		  
	    		  if( recordName.equals( readname) )
	    		     return true;
	    		  else
	    		     return false;
	    	} //end method
	    };
	    
	    
	    RecordEnumeration re = null;
	    // First check that we can retrieve the record from the record store
	    try{
	    	
	    	int recordID = 1;
	    	re = store.enumerateRecords(filter,  // RecordFilter
                    null,    // RecordComparator
                    true );  // keep updated

	    	// Only the first matching record is read.
	    	if( re.numRecords() > 0 && re.hasNextElement() ){
	    		
	    			recordID = re.nextRecordId();
	    			ByteArrayInputStream bis = new ByteArrayInputStream(store.getRecord(recordID));
	    			DataInputStream  dis = new DataInputStream(bis);
	           
	    			// Read name record
	    			dis.readUTF();
	           
	    			// Read the Integer
	    			data = dis.readInt();

	    	}

	    }catch(Exception mge){
	    }
	    // Destroyed on every path, so no enumeration stays registered on the store.
	    if(re != null) re.destroy();
		
		// The result is 0 both for a missing name and for any store or read failure, so callers
		// cannot tell these apart.
		return data;
	}
	
	
	/**
	 * Add a new ranking score to the store
	 * @param newScore The score to store
	 * @return boolean Whether the score was stored
	 */
	public boolean addScore(long newScore){
		
		// A zero score is never stored and reports false.
		if(newScore == 0){
			return false;
		}
		
		int numRecords = 0;
		
		try{
		   numRecords = store.getNumRecords();
		}catch( RecordStoreNotOpenException rsnoe){
	
		}
		
	    // First check if we have room for the record we are going to add
	    if( !makeRoomForScore(newScore) ){
	    	return false;
	    }
		
	    ByteArrayOutputStream bas = new ByteArrayOutputStream();
	    DataOutputStream       dos  = new DataOutputStream( bas);
	      
	    try{
	       // A score record is a bare 8-byte long with no name prefix, unlike the named int
	       // settings records.
	       dos.writeLong(newScore);
	    }catch (IOException ioe){
	    	
	    }
	    
	    byte[] record = bas.toByteArray();
	      
	    try{
	       store.addRecord(record, 0, record.length);
	    }catch(RecordStoreException rse){
	    	return false;
	    }
	    return true;
	}
	
	/**
	 * Check whether a score makes the ranking table
	 * @param newScore The score to check
	 * @return boolean Whether the table has room or the score beats the lowest stored one
	 */
	public boolean isHighScore(long newScore){
		
		Vector scores = getAllScores();
		
		if(scores == null || scores.size() < maxRecords){
			return true;
		}
		
		// The scores come out lowest first
		return newScore > Long.parseLong(((IdLabel)scores.elementAt(0)).scoreText);
	}
	
	/**
	 * Add a score that makes the ranking table
	 * @param newScore The score to store
	 * @return String The name of the rank reached by the score
	 */
	public String insertScore(long newScore){
		
		addScore(newScore);
		return getRankName(newScore);
	}
	
	/**
	 * Set an int record within the recordStore
	 * @param recordName The name to check against
	 * @param data The new int
	 */
	public void setIntRecord(final String recordName, int data){
	    
	    final RecordFilter filter = new RecordFilter() {
	    	
	    	String name = recordName;

	    	public boolean matches( byte[] candidate ){
	    		  ByteArrayInputStream bas  = 
	    		                          new ByteArrayInputStream( candidate);
	    		  
	    		  DataInputStream      dis  = new DataInputStream( bas);
	    		  String readname = null;
	    		  try{
	    		      readname = dis.readUTF();
	    		  }catch( EOFException eofe){
	    		  }catch( IOException ioe){
	    		  }
	    		  
	    		  if( name.equals( readname) )
	    		     return true;
	    		  else
	    		     return false;
	    	} //end method
	    };
	    int recordID = 1;
	    // Check that we can retrieve the record from the record store
	    try{
	    	
	    	RecordEnumeration re = store.enumerateRecords(filter,  // RecordFilter
                   null,    // RecordComparator
                   true );  // keep updated

	    	// Only records that already exist are updated. When no record has this name, nothing
	    	// is written.
	    	if(re.numRecords() > 0){
	    		while( re.hasNextElement() ){
		    		recordID = re.nextRecordId();
		    		
	    		    ByteArrayOutputStream bas = new ByteArrayOutputStream();
	    		    DataOutputStream       dos  = new DataOutputStream( bas);
	    		      
	    		    try{
	    		       dos.writeUTF(recordName);	    		         
	    		       dos.writeInt(data);
	    		    }catch (IOException ioe){
	    		    	
	    		    }
	    	
	    		    byte[] newRecord = bas.toByteArray();
	    		      
	    		    try{
	    		       // setRecord keeps the record id, so the name stays attached to the same
	    		       // slot.
	    		       store.setRecord(recordID, newRecord, 0, newRecord.length);
	    		    }catch(RecordStoreException rse){
	    		    	
	    		    }
	    		    re.destroy();
	    		}
	    	}else{
	    		re.destroy();
	    	}

	    }catch(Exception mge){
	    }
	    return;
	    
	}
	
	/**
	 * Removes a duplicate of the new score or, when the store is full, the lowest score,
	 * and returns true if there is room for the new record
	 * @param newRecord The new record
	 * @return boolean
	 */
	public boolean makeRoomForScore(final long newRecord){
		
	    int recordID = 0;
	    
	    final RecordFilter filter = new RecordFilter() {
	    	
	    	long key = newRecord;

	    	public boolean matches( byte[] candidate ){
	    		  ByteArrayInputStream bas  = 
	    		                          new ByteArrayInputStream( candidate);
	    		  
	    		  DataInputStream      dis  = new DataInputStream( bas);
	    		  long readScore = 0;
	    		  try{
	    		      readScore = dis.readLong();
	    		  }catch( EOFException eofe){
	    		  }catch( IOException ioe){
	    		  }
	    		  
	    		  if( key <= key )
	    		     return true;
	    		  else
	    		     return false;
	    	} //end method
	    };
	    
	    // The comparator orders by the leading long in ascending order, so this enumeration yields
	    // the lowest score first.
	    final RecordComparator rc = new RecordComparator() { 
	    	 
	    	public int compare( byte[] rec1, byte[] rec2){
	    	    
	    	    ByteArrayInputStream bas1  = null;
	    	    DataInputStream      dis1  = null;
	    	    ByteArrayInputStream bas2  = null;
	    	    DataInputStream      dis2  = null;
	    		
	    	    long score1 = 0;
	    	    long score2 = 0;
	    	      
	    	    bas1  = new ByteArrayInputStream(rec1);
	    	    dis1  = new DataInputStream(bas1);
	    	    
	    	    bas2  = new ByteArrayInputStream(rec2);
	    	    dis2  = new DataInputStream(bas2);
	    	    try{
	    	        score1 = dis1.readLong();
	    	        score2 = dis2.readLong();
	    	     }catch( EOFException eofe){
	    	     }catch( IOException ioe){
	    	     }
	    	    
	    		if( score1 < score2 )
	    		   return RecordComparator.PRECEDES;
	    		else
	    		  if( score1 > score2) 
	    		     return RecordComparator.FOLLOWS;
	    		  else
	    			 return RecordComparator.EQUIVALENT;
	    	}
	    };
	    
	    
	    RecordEnumeration re = null;
	    try{
	    	re = store.enumerateRecords(filter,  // RecordFilter
                   rc,    // RecordComparator
                   true );  // keep updated

	    	if(re.numRecords() > 0){
	    		while( re.hasNextElement() ){
		    		recordID = re.nextRecordId();
		    		ByteArrayInputStream bis = new ByteArrayInputStream(store.getRecord(recordID));
		    		DataInputStream  dis = new DataInputStream(bis);
		           
		            long value = dis.readLong();
		    		// If a stored score equals the new one, it is deleted so that re-adding the
		    		// score does not list it twice.
		    		if(newRecord == value){
		    		   // Delete any duplicate scores if found
		    		   store.deleteRecord(recordID);
		    		   re.destroy();
		    		   return true;
		    		}    
	    		}
	    		
	    		// Otherwise free the lowest score
	    		re.reset();
	    		if(re.numRecords() == maxRecords){
	    		   int lowestID = re.nextRecordId();
	    		   store.deleteRecord(lowestID);
	    		   re.destroy();
	    		   return true;
	    		}
	    		re.destroy();
	    		return true;

	    	}else{
	    	   // We have reached the maximum stored records
	    	   if(re.numRecords() >= maxRecords){
	    		  return false;
	    	    }else{
	    	    	// Take it we have room for it
	    	    	re.destroy();
	    	    	return true;
	    	    }
	    
	    	}

	    }catch(Exception mge){
	    }
	    // Any store or read exception ends up here and reports that there is no room.
	    return false;
	}
	
	
	/**
	 * Return all the scores so that they may be compiled into a form
	 * to be displayed to the user
	 */
	public Vector getAllScores(){
		
	    final RecordComparator rc = new RecordComparator() { 
	    	 
	    	public int compare( byte[] rec1, byte[] rec2){
	    	    
	    	    ByteArrayInputStream bas1  = null;
	    	    DataInputStream      dis1  = null;
	    	    ByteArrayInputStream bas2  = null;
	    	    DataInputStream      dis2  = null;
	    		
	    	    long score1 = 0;
	    	    long score2 = 0;
	    	      
	    	    bas1  = new ByteArrayInputStream(rec1);
	    	    dis1  = new DataInputStream(bas1);
	    	    
	    	    bas2  = new ByteArrayInputStream(rec2);
	    	    dis2  = new DataInputStream(bas2);
	    	    try{
	    	        score1 = dis1.readLong();
	    	        score2 = dis2.readLong();
	    	     }catch( EOFException eofe){
	    	     }catch( IOException ioe){
	    	     }
	    	    
	    		if( score1 < score2 )
	    		   return RecordComparator.PRECEDES;
	    		else
	    		  if( score1 > score2) 
	    		     return RecordComparator.FOLLOWS;
	    		  else
	    			 return RecordComparator.EQUIVALENT;
	    	}
	    };
		
		// Stays null when the store is empty or fails before the first read, so callers must
		// handle null. Otherwise the scores come out lowest first.
		Vector rankings = null;
		
	    RecordEnumeration re = null;
	    try{
	        // keepUpdated is false, so the enumeration is a snapshot taken at this call.
	        re = store.enumerateRecords(null,  // RecordFilter
                    rc,    // RecordComparator
                    false );  // no keep updated

	    	if(re.numRecords() > 0){
	    	   rankings = new Vector();
	    		
	    	   while( re.hasNextElement() ){
	    		  	 
	    		  ByteArrayInputStream bis = new ByteArrayInputStream(re.nextRecord());
	    		  	    		
	    		  DataInputStream  dis = new DataInputStream(bis);
	           
	              long value = dis.readLong();
	              String rank = getRankName(value);	    		        
	              
	    		      	  
	              rankings.addElement(new IdLabel(value, rank));

	    		}
	    		
	    		return rankings;
	    	}

	    }catch(Exception mge){
	    }
	    
	    return rankings;
	}
	
	/**
	 * Get rank name from value
	 * @param value The score to rank
	 * @return String The name of the rank reached by the score
	 */
	public String getRankName(long value){
		// rankThresholds is read as ascending, with rankNames indexed alongside it. Example: with
		// thresholds {0, 100, 500}, the value 250 first drops below 500 at index 2 and gets
		// rankNames[1]. A value of 500 or more reaches the last threshold and gets rankNames[2]. A
		// value equal to a middle threshold gets that threshold's own name.
		int maxranks = GameConfig.rankThresholds.length;
		
		String match = " ";
        for(int rl=0; rl < maxranks; rl++){

           if(value < GameConfig.rankThresholds[rl]){
        	  
           	  match = GameConfig.rankNames[rl-1];
           	  break;
           }else if(value >= GameConfig.rankThresholds[maxranks-1]){
           	  
           	  match = GameConfig.rankNames[maxranks - 1];
           	  break;
           }
        }
        // A single space is returned when no branch matched.
        return match;	    
	}
	
	/**
	 * Return the highest score so far 
	 * @return long
	 */
	public long getBestScore(){
		long best = 0;
		int index = 0;
	  
	    final RecordComparator rc = new RecordComparator() { 
	    	 
	    	public int compare( byte[] rec1, byte[] rec2){
	    	    
	    	    ByteArrayInputStream bas1  = null;
	    	    DataInputStream      dis1  = null;
	    	    ByteArrayInputStream bas2  = null;
	    	    DataInputStream      dis2  = null;
	    		
	    	    long score1 = 0;
	    	    long score2 = 0;
	    	      
	    	    bas1  = new ByteArrayInputStream(rec1);
	    	    dis1  = new DataInputStream(bas1);
	    	    
	    	    bas2  = new ByteArrayInputStream(rec2);
	    	    dis2  = new DataInputStream(bas2);
	    	    try{
	    	        score1 = dis1.readLong();
	    	        score2 = dis2.readLong();
	    	     }catch( EOFException eofe){
	    	     }catch( IOException ioe){
	    	     }
	    	    
	    		if( score1 < score2 )
	    		    return RecordComparator.PRECEDES;
	    		else
	    		   if( score1 > score2) 
	    		        return RecordComparator.FOLLOWS;
	    		   else
	    			    return RecordComparator.EQUIVALENT;
	    	}
	    };
	    
		
	    RecordEnumeration re = null;
	    try{
	    	re = store.enumerateRecords(null,  // RecordFilter
                    rc,    // RecordComparator
                    false );  // no keep updated

	    	// The comparator sorts ascending, so the last id visited belongs to the highest score.
	    	if(re.numRecords() > 0){
	    		
	    	  // The last record in score order is the highest
	    	  while( re.hasNextElement() ){
	    		    index = re.nextRecordId();
	    		  
	    	  }
	    	  
	    	  ByteArrayInputStream bis = new ByteArrayInputStream(store.getRecord(index));
	    	  DataInputStream  dis = new DataInputStream(bis);
	           
	    	  // Read the score
	    	  best = dis.readLong();
	    	   
	    	}

	    }catch(Exception mge){
	    }
	    
	    // 0 when there are no scores or when a read fails.
	    return best;		
	}
	
	
}
