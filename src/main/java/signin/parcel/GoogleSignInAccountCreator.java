package signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int headerEnd = ParcelReader.readHeader(parcel);
		String id = null;
		String idToken = null;
		String email = null;
		String displayName = null;
		Uri photoUrl = null;
		String familyName = null;
		String givenName = null;
		ArrayList grantedScopes = null;
		String serverAuthCode = null;
		String obfuscatedId = null;
		long expirationTime = 0L;
		int versionCode = 0;

		// Each field header carries its field id in the low 16 bits
		while (parcel.dataPosition() < headerEnd) {
			int fieldHeader = parcel.readInt();
			switch ((char) fieldHeader) {
			case '\u0001':
				versionCode = ParcelReader.readInt(parcel, fieldHeader);
				break;
			case '\u0002':
				id = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\u0003':
				idToken = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\u0004':
				email = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\u0005':
				displayName = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\u0006':
				photoUrl = ParcelReader.readParcelable(parcel,
						fieldHeader, Uri.CREATOR);
				break;
			case '\u0007':
				familyName = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\u0008':
				expirationTime = ParcelReader.readLong(parcel, fieldHeader);
				break;
			case '\t':
				givenName = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\n':
				grantedScopes = ParcelReader.readTypedList(parcel, fieldHeader,
						Scope.CREATOR);
				break;
			case '\u000B':
				serverAuthCode = ParcelReader.readString(parcel, fieldHeader);
				break;
			case '\f':
				obfuscatedId = ParcelReader.readString(parcel, fieldHeader);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, fieldHeader);
			}
		}

		ParcelReader.validateObjectHeader(parcel, headerEnd);
		return new GoogleSignInAccount(versionCode, id, idToken, email,
				displayName, photoUrl, familyName, expirationTime, givenName,
				grantedScopes, serverAuthCode, obfuscatedId);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GoogleSignInAccount[size];
	}
}
