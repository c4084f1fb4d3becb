// Stands in for Firebase's com.google.firebase.events.Publisher under the name
// firebase/datacollection/DataCollectionSettings holds (the copy only keeps it).
package events;

public interface DataCollectionCallback {
}
