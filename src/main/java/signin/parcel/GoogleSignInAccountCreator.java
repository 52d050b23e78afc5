package signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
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
				versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
				break;
			case '\u0002':
				id = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\u0003':
				idToken = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\u0004':
				email = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\u0005':
				displayName = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\u0006':
				photoUrl = SafeParcelReader.createParcelable(parcel,
						fieldHeader, Uri.CREATOR);
				break;
			case '\u0007':
				familyName = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\u0008':
				expirationTime = SafeParcelReader.readLong(parcel, fieldHeader);
				break;
			case '\t':
				givenName = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\n':
				grantedScopes = SafeParcelReader.createTypedList(parcel, fieldHeader,
						Scope.CREATOR);
				break;
			case '\u000B':
				serverAuthCode = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			case '\f':
				obfuscatedId = SafeParcelReader.createString(parcel, fieldHeader);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, fieldHeader);
			}
		}

		SafeParcelReader.ensureAtEnd(parcel, headerEnd);
		return new GoogleSignInAccount(versionCode, id, idToken, email,
				displayName, photoUrl, familyName, expirationTime, givenName,
				grantedScopes, serverAuthCode, obfuscatedId);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GoogleSignInAccount[size];
	}
}
